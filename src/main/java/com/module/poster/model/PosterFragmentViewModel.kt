/*
 * Supplies the poster fragment with a fixed list of four activity cards and runs the sign-in
 * requests. loadSignList and signIn each launch a coroutine in viewModelScope, tying the work to
 * the ViewModel's lifetime, and publish the outcome on modelEvnet as a SignState.
 */
package com.module.poster.model

import androidx.lifecycle.viewModelScope
import com.inland.clibrary.model.viewmodel.InlandBaseViewModel
import com.module.poster.R
import kotlinx.coroutines.launch
import entity.PosterItem
import app.livedata.LiveDataUtils
import sign.SignState

class PosterFragmentViewModel : InlandBaseViewModel<SignState>() {

    /**
     * Built anew on each call from local resources; no request is made.
     */
    fun getPosterItems(): List<PosterItem> {
        return listOf(
            PosterItem(
                R.mipmap.huodong_item1,
                "同城红包群",
                "拆红包，抢到多少领多少"
            ),
            PosterItem(
                R.mipmap.huodong_item3,
                "现金大转盘",
                "运动值+50元，最高99元"
            ),
            PosterItem(
                R.mipmap.huodong_item4,
                "成语赢现金",
                "答题越多，红包翻倍"
            ),
            PosterItem(
                R.mipmap.huodong_item5,
                "看广告直接赚",
                "无套路，无门槛"
            )
        )
    }
    /**
     * 获取签到列表
     */
    fun loadSignList(){
        viewModelScope.launch {
            apiRequestService.signConnector.signList({
                LiveDataUtils.setAll(modelEvnet,SignState.SignListState(it))
            }, {
                // Failures of both requests arrive as the same PosterViewState, so an observer
                // cannot tell from the state which call failed.
                LiveDataUtils.setAll(modelEvnet,SignState.PosterViewState(errorMsg = it))
            })
        }
    }

    /**
     * 触发签到
     */
    fun signIn(signId:Long){
        viewModelScope.launch {
            apiRequestService.signConnector.signIn(signId, {
                LiveDataUtils.setAll(modelEvnet,SignState.SignInState(it))
            }, {
                LiveDataUtils.setAll(modelEvnet,SignState.PosterViewState(errorMsg = it))
            })
        }
    }
}

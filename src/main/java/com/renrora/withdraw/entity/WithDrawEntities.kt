/*
 * Response shapes for the withdrawal screens: a list of task items, and the cash a withdrawal
 * returns.
 */
package com.renrora.withdraw.entity

import com.renrora.mine.entity.DupeWithDrawsItemEntity

data class WithDrawListInfo(val taskList: List<DupeWithDrawsItemEntity> = emptyList())

data class WithDrawResultEntity(val cash: String = "")

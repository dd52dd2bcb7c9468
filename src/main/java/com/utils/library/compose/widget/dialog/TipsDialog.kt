/*
 * Shows a dialog with a fixed title, a message taken from its arguments under contentKey, and one
 * confirm button. Callers put the message into the arguments and may register a
 * ButtonClickListener through setOKCLicklistener. Tapping the button calls that listener's
 * okClickListener and then dismisses the dialog.
 */
package com.utils.library.compose.widget.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.utils.library.R
import com.utils.library.compose.widget.foundation.GradientButton

class TipsDialog : BaseComposeDialog() {
    companion object{
        /**
         * Key of the arguments entry read as the message text, so callers store the message under
         * this key.
         */
        const val contentKey = "contentKey"
    }
    /**
     * Stays null unless set, in which case the button only dismisses the dialog.
     */
    private var buttonCLick: ButtonClickListener? = null
    @Composable
    override fun createComposeView() {
        val content = remember{ mutableStateOf("") }
        // Runs on every recomposition and overwrites the state. If arguments or the contentKey
        // entry is absent, the message is left empty.
        content.value = arguments?.getString(contentKey).orEmpty()
        // The padding before background keeps the white rounded card 15dp in from each side, while
        // the bottom padding after background adds space inside the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp)
                .background(
                    color = colorResource(id = R.color.white),
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.padding(top = 15.dp),
                text = "提示",
                style = TextStyle(
                    color = colorResource(id = R.color.black),
                    fontSize = 25.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Text(
                modifier = Modifier.padding(vertical = 15.dp),
                text = content.value,
                style = TextStyle(
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                )
            )
            // The listener runs before dismiss, so it fires while the dialog is still showing.
            GradientButton(
                onClick = {
                    buttonCLick?.okClickListener()
                    dismiss()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 60.dp, vertical = 8.dp),
                shape = RoundedCornerShape(11.dp),
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0xFFFFC638), Color(0xFFFEA41D)
                    )
                )
            ) {
                this@TipsDialog.DrawButton("确认")
            }
        }
    }

    interface ButtonClickListener{
        fun okClickListener()
    }

    /**
     * Replaces any earlier listener, and null clears it. The field is only read when the button is
     * clicked, so setting it after the dialog is shown still takes effect.
     */
    fun setOKCLicklistener(buttonCLick: ButtonClickListener?){
        this.buttonCLick = buttonCLick
    }
}

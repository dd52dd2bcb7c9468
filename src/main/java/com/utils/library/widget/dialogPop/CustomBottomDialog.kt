/*
 * Adds nothing to the material BottomSheetDialog; it only gives it a type of its own.
 */
package com.utils.library.widget.dialogPop

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class CustomBottomDialog(context: Context) : BottomSheetDialog(context)

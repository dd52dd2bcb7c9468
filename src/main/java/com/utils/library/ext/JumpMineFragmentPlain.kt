/*
 * Makes the same jump as FragmentActivity.jumpMineFragment, with the activity as first argument.
 */
package com.utils.library.ext

import androidx.fragment.app.FragmentActivity

fun jumpMineFragment(activity: FragmentActivity, type: Int) = activity.jumpMineFragment(type)

/*
 * Four states whose ordinals run 0 to 3, with Initialization first.
 */
package com.utils.library.widget

enum class CircleDownState {
    Initialization, Running, Pause, IsResolving
}

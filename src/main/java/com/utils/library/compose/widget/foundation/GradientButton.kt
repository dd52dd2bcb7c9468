/*
 * Draws a clickable row whose background is a brush clipped to a shape, with the caller's content
 * centred inside.
 */
package com.utils.library.compose.widget.foundation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A button on a gradient, its content centred in a row. */
@Composable
fun GradientButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape,
    brush: Brush,
    content: @Composable RowScope.() -> Unit
) {
    // Modifier order matters. clip comes before clickable, so the ripple stays inside the shape.
    // background paints the brush within the shape. padding comes last, so the 10dp lies inside
    // the coloured, clickable area.
    Row(
        modifier = modifier.clip(shape).background(brush, shape).clickable(onClick = onClick).padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/*
 * Pairs a home tab's title and two icon Int values with the Fragment shown as its page.
 */
package com.tornebex.cd.model.entity

import androidx.fragment.app.Fragment

data class EachHomeFragmentEntity(val tabTitle: Int, val tabSelectedIcon: Int, val tabUnSelectedIcon: Int, val page: Fragment)

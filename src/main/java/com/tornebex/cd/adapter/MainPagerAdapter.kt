package com.tornebex.cd.adapter

/** The main screen's tabs are pages of the same fragment pager as the charging section's. */
typealias MainPagerAdapter = com.obdelia.charging.adapter.PlancMainPagerAdapter

package com.renrora.mine.adapter

/** The Me tab's withdrawal history shows the same rows as the shared history sheet. */
typealias MineExtractItemAdapter = com.utils.library.adapter.ExtractItemAdapter

package com.utils.library.widget.dialogPop

/** The cash bank that the piggy-bank entries open is the wallet sheet. */
typealias CashBankDialog = com.module.jibumain.widget.dialog.WalletDialog

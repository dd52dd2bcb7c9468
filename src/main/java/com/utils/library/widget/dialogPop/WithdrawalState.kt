/*
 * Every page is a singleton object, so a when over WithdrawalState compares by identity and can be
 * exhaustive.
 */
package com.utils.library.widget.dialogPop

/** The pages of the withdrawals dialog. */
sealed class WithdrawalState

object WithdrawalStart : WithdrawalState()

object WithdrawalLoading : WithdrawalState()

object WithdrawalFail : WithdrawalState()

object WithdrawalSuccess : WithdrawalState()

object WithdrawalFinish : WithdrawalState()

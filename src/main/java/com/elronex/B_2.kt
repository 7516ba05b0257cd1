package com.elronex

import android.content.DialogInterface
import news.overview.NewsOverviewViewModel

/**
 * The positive button of the news overview's "hide section?" dialog: the section stays, so its
 * list is read again (kind 2 the latest news of [holder]'s card, any other kind the older news).
 */
class B_2(private val kind: Int, private val holder: Any, private val viewModel: NewsOverviewViewModel) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            2 -> viewModel.updateLatestNews()
            else -> viewModel.updateOlderNews()
        }
    }
}

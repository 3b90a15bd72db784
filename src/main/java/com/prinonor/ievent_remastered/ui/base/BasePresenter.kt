/*
 * Presenter contract: attachView supplies the view, then start begins work.
 */
package com.prinonor.ievent_remastered.ui.base

interface BasePresenter<T> {

    fun attachView(view: T)

    fun start()
}

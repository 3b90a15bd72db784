/*
 * View contract whose isActive lets presenters skip updates to closed screens.
 */
package com.prinonor.ievent_remastered.ui.base

interface BaseView<T> {

    fun isActive(): Boolean
}

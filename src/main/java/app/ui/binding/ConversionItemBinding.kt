/*
 * Holds the views of one editable row of a conversion post, all passed in through the constructor.
 * variant records which of the two list-item layouts the views came from, and the same fields
 * serve both.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Binding of a conversion post's editable text row: conversion_post_main_content_list_item
 * (variant 0) and conversion_post_title_list_item (variant 1).
 */
class ConversionItemBinding(
    private val rootView: ConstraintLayout,
    val editText: TextInputEditText,
    val inputLayout: TextInputLayout,
    val indexText: TextView,
    val variant: Int,
) : ViewBinding {

    override fun getRoot(): View = rootView
}

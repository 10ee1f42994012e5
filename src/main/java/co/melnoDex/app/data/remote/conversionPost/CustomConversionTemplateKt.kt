/*
 * Integer video language ids 1 to 3, separate from videoLanguage's default of -1.
 */
@file:JvmName("CustomConversionTemplateKt")

package co.melnoDex.app.data.remote.conversionPost

const val VIDEO_LANG_AR_ID = 1

const val VIDEO_LANG_EN_ID = 2

const val VIDEO_LANG_PT_ID = 3

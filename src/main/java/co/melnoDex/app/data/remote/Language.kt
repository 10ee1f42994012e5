package co.melnoDex.app.data.remote

data class Language(var currentLanguageId: String)

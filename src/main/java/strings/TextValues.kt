package strings

/** [value], or [dash] when there is no value to show. */
fun valueOrDash(dash: String, value: String?): String = if (value.isNullOrEmpty()) dash else value

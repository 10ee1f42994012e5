/*
 * Targeting criteria for a match request; the list fields default to empty lists rather than null,
 * and only objective is nullable.
 */
package co.melnoDex.app.data.remote

data class MatchRequest(
    var interests: List<String> = ArrayList(),
    var behaviors: List<String> = ArrayList(),
    var demographics: List<String> = ArrayList(),
    var objective: String? = null,
    var countries: List<String> = ArrayList(),
    var areas: List<String> = ArrayList(),
    var cities: List<String> = ArrayList(),
    var gender: List<String> = ArrayList()
)

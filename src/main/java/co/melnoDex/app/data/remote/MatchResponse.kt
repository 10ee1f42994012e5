/*
 * Match result; gender has no default and a non-null type, unlike the nullable target lists and
 * countries.
 */
package co.melnoDex.app.data.remote

data class MatchResponse(
    var interests: ArrayList<Targets>? = null,
    var behaviors: ArrayList<Targets>? = null,
    var demographics: ArrayList<Targets>? = null,
    var days: Int?,
    var minimumBudget: MinimumBudget?,
    var gender: String,
    val countries: List<CountryItem>?
)

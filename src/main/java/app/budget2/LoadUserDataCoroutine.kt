package app.budget2

// Suspend block that fetches the user's data from the API.
fun CampaignAttributesViewModel.loadUserData() =
    suspend { repository.userApiCalls.getUserData() }

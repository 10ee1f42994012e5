package app.budget2

// Suspend block that asks the API to connect the given pixel.
fun CampaignAttributesViewModel.connectPixel(pixelId: String) =
    suspend { repository.userApiCalls.connectPixel(pixelId) }

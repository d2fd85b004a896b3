package com

// Сбрасывает кампанию в базе: два последовательных запроса — по id кампании и со списком из самой кампании
suspend fun ResetCampaignCoroutine(manager: HL, campaign: IL) {
    // The second request runs only after the first one completes.
    manager.a.b.c(0, campaign.a).l()
    manager.a.b.a(listOf(campaign)).l()
}

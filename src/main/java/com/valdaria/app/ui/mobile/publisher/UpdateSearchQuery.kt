/*
 * Forwards each search text change unchanged to the view model's updateSearchQuery.
 */
package com.valdaria.app.ui.mobile.publisher

internal class UpdateSearchQuery(private val viewModel: ListingAccessViewModel): Function1<String, Unit> {
    override operator fun invoke(query: String) {
        this.viewModel.updateSearchQuery(query)
    }
}

/*
 * Asks the API service for the latest release for the android platform.
 */
package app.main

import com.garlerix.acc.data.Api
import com.garlerix.acc.data.AppLatestResponse

internal suspend fun appLatestCall(): AppLatestResponse {
    return Api.service.appLatest("android")
}

/*
 * Returns the shared API service's config call result unchanged, without error handling.
 */
package app.main

import com.garlerix.acc.data.Api

suspend fun FetchConfig() = Api.service.config()

/*
 * Returns the shared API service's quota call result unchanged, without error handling.
 */
package app.main

import com.garlerix.acc.data.Api

suspend fun FetchQuota() = Api.service.quota()

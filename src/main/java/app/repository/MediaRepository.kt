/*
 * Keeps the ApiService that Koin injects through DataModule; it declares no methods.
 */
package app.repository

import app.api.ApiService

class MediaRepository(private val apiService: ApiService)

package app.repository

import app.api.ApiService

class MediaRepository(val apiService: ApiService)

package app.api

/**
 * The media API under the baseUrl setting; DefaultHelper adds its headers. Retrofit builds it
 * (ApiServiceProvider); nothing in the app calls an endpoint of it, HomeFragment sends its own
 * requests.
 */
interface ApiService

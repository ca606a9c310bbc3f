/*
 * Declares an empty interface, so it defines no endpoints.
 */
package app.api

interface ApiService

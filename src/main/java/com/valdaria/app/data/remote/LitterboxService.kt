/*
 * Declares an empty interface with no members.
 */
package com.valdaria.app.data.remote

interface LitterboxService

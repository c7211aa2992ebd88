/*
 * Declares ReplyActionListener with no members, so implementing it requires nothing.
 */
package com.lornemex.campus.lite.main.favorite

interface ReplyActionListener {
}

package app.collection

import app.util.MediaUriUtils

/**
 * Open so entities can extend it; it adds nothing beyond MediaUriUtils.
 */
public open class BaseEntity: MediaUriUtils() {
}

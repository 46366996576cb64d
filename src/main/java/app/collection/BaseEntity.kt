/*
 * Open base type that adds nothing to what it inherits from MediaUriUtils.
 */
package app.collection

import nativead.MediaUriUtils

public open class BaseEntity: MediaUriUtils() {
}

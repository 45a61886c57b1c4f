package unnamed

/**
 * How UploadHolder reports to the photo-upload screen: the photo list changed, every photo was
 * uploaded, an upload failed, or the upload is over.
 */
interface OnPermissionSelectListener {
    fun onAllUploaded()
    fun onUploadFailed()
    fun onPhotosChanged()
    fun onUploadFinished()
}

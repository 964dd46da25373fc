package com.finance.attachments.ui

/** The entries of an attachment's options sheet that act on that attachment (the sheet hands back the chosen text). */
const val previewText = "Preview"

const val localDownload = "Download"

const val delete = "Delete"

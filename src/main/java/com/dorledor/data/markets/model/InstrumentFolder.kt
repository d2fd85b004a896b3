package com.dorledor.data.markets.model

/** MarketsRepo's name of a folder of the by-folders answer (its `instruments` = the folder's symbols). */
typealias InstrumentFolder = FolderResponse

package com

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.pellaza.pa.markets.R

// The tiles of an upload row: one that adds a document, and one per attached document.

private val TileShape = RoundedCornerShape(8.dp)

/** The "add a file" tile: a dashed-looking frame with a plus; a tap asks for a document. */
@Composable
fun AddDocumentTile(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier.size(72.dp).clip(TileShape).border(1.dp, AppTheme.colors.accent, TileShape).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text("+", color = AppTheme.colors.accent, fontSize = 28.sp)
    }
}

/** An attached document: its picture, with a cross in the corner that removes it. */
@Composable
fun DocumentTile(uri: Uri, onRemove: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier.size(72.dp).clip(TileShape).background(AppTheme.colors.backgroundSecondary)) {
        AsyncImage(
            model = uri,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Icon(
            painterResource(R.drawable.ic_cross_tint),
            contentDescription = null,
            tint = AppTheme.colors.textPrimary,
            modifier = Modifier.align(Alignment.TopEnd).padding(2.dp).size(20.dp).clickable(onClick = onRemove),
        )
    }
}

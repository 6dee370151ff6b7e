package app.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.coroutines.intrinsics.UiHelpers
import data.remote.dto.CoverImage

/** An article's cover image (UiHelpers.ArticleCover). */
@Composable
fun ArticleCover(cover: CoverImage) = UiHelpers.ArticleCover(cover, currentComposer, 0)

/** An article's HTML content (UiHelpers.HtmlContent), filling [modifier]. */
@Composable
fun TextSection(html: String, modifier: Modifier = Modifier) = UiHelpers.HtmlContent(html, modifier, currentComposer, 0)

/*
 * Handles HTML tags during Markwon rendering, with $r8$classId selecting the tag family: links,
 * italics, headings, images, bold, subscript or superscript. handle first visits a block tag's
 * children. For ids 0 to 4 it looks up the span factory registered for the matching markdown node
 * type, writes the props that factory reads, and asks it for a span. Subscript and superscript
 * build an EmphasisSpan directly. A non-null span is applied over the tag's start-to-end range in
 * the SpannableBuilder held in callFactory. supportedTags reports which tag names each id accepts.
 */
package io.noties.markwon.html.tag;

import android.text.TextUtils;

import androidx.work.Data$Builder;

import coil.ImageLoader$Builder;
import coil.memory.RealStrongMemoryCache;

import io.noties.markwon.MarkwonSpansFactoryImpl;
import io.noties.markwon.SpannableBuilder;
import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.factory.CodeSpanFactory;
import io.noties.markwon.core.spans.EmphasisSpan;
import io.noties.markwon.html.CssInlineStyleParser$Impl$CssIterable;
import io.noties.markwon.html.CssInlineStyleParser$Impl$CssIterable$CssIterator;
import io.noties.markwon.html.CssProperty;
import io.noties.markwon.html.HtmlTagImpl;
import io.noties.markwon.html.TagHandler;
import io.noties.markwon.image.ImageProps;
import io.noties.markwon.image.ImageSize$Dimension;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import okhttp3.Request$Builder;

import okio.ByteString$Companion;

import org.commonmark.node.Emphasis;
import org.commonmark.node.Heading;
import org.commonmark.node.Image;
import org.commonmark.node.Link;
import org.commonmark.node.StrongEmphasis;

import unnamed.VideoKt;

public final class LinkHandler extends TagHandler {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ LinkHandler(int i) {
        this.$r8$classId = i;
    }

    @Override // io.noties.markwon.html.TagHandler
    public final void handle(ImageLoader$Builder builder, VideoKt visitor, HtmlTagImpl htmlTagImpl) {
        // Children are visited before this tag's span is set, so their spans are added first.
        if (htmlTagImpl.isBlock()) {
            TagHandler.visitChildren(builder, visitor, htmlTagImpl.getAsBlock());
        }
        // The builder's fields act as holders: applicationContext carries the configuration and
        // defaults carries the render props that factories read.
        Request$Builder configuration = (Request$Builder) builder.applicationContext;
        Data$Builder renderProps = (Data$Builder) builder.defaults;
        // Stays null when a required attribute is missing or no factory is registered, and then
        // nothing is applied.
        Object spans = null;
        switch (this.$r8$classId) {
            case 0: {
                String href = (String) htmlTagImpl.attributes().get("href");
                // An absent or empty href leaves the tag without a span.
                if (!TextUtils.isEmpty(href)) {
                    CodeSpanFactory codeSpanFactory = ((MarkwonSpansFactoryImpl) configuration.tags).get(Link.class);
                    if (codeSpanFactory != null) {
                        // The link factory reads LINK_DESTINATION, so it must be set before
                        // getSpans.
                        CoreProps.LINK_DESTINATION.set(renderProps, href);
                        spans = codeSpanFactory.getSpans(configuration, renderProps);
                    }
                }
                break;
            }
            case 1: {
                CodeSpanFactory codeSpanFactory = ((MarkwonSpansFactoryImpl) configuration.tags).get(Emphasis.class);
                if (codeSpanFactory != null) {
                    spans = codeSpanFactory.getSpans(configuration, renderProps);
                }
                break;
            }
            case 2: {
                CodeSpanFactory codeSpanFactory = ((MarkwonSpansFactoryImpl) configuration.tags).get(Heading.class);
                if (codeSpanFactory != null) {
                    int level = 0;
                    try {
                        // The level comes from the tag name after its first character, so "h3"
                        // gives 3.
                        level = Integer.parseInt(htmlTagImpl.name.substring(1));
                    } catch (NumberFormatException e) {
                        // A non-numeric suffix leaves the level at 0, which the range check below
                        // rejects.
                        e.printStackTrace();
                    }
                    // Only levels 1 to 6 produce a heading span.
                    if (level >= 1 && level <= 6) {
                        CoreProps.HEADING_LEVEL.set(renderProps, level);
                        spans = codeSpanFactory.getSpans(configuration, renderProps);
                    }
                }
                break;
            }
            case 3: {
                String src = (String) htmlTagImpl.attributes().get("src");
                if (!TextUtils.isEmpty(src)) {
                    CodeSpanFactory codeSpanFactory = ((MarkwonSpansFactoryImpl) configuration.tags).get(Image.class);
                    if (codeSpanFactory != null) {
                        Map map = htmlTagImpl.attributes();
                        String style = (String) map.get("style");
                        ImageSize$Dimension width = null;
                        ImageSize$Dimension height = null;
                        // Width and height from the inline style take priority over the tag's
                        // width and height attributes.
                        if (!TextUtils.isEmpty(style)) {
                            CssInlineStyleParser$Impl$CssIterable iterable = new CssInlineStyleParser$Impl$CssIterable(style);
                            CssInlineStyleParser$Impl$CssIterable$CssIterator cssIterator = new CssInlineStyleParser$Impl$CssIterable$CssIterator(iterable);
                            // Stop reading the style once both dimensions are known
                            while (cssIterator.hasNext()) {
                                CssProperty cssProperty = (CssProperty) cssIterator.next();
                                String key = cssProperty.key;
                                // A repeated property overwrites the earlier value, until both
                                // dimensions are found.
                                if ("width".equals(key)) {
                                    width = ByteString$Companion.dimension(cssProperty.value);
                                } else if ("height".equals(key)) {
                                    height = ByteString$Companion.dimension(cssProperty.value);
                                }
                                if (width != null && height != null) {
                                    break;
                                }
                            }
                        }
                        RealStrongMemoryCache imageSize = null;
                        // When both dimensions come from the style, the attributes are not read.
                        if (width != null && height != null) {
                            imageSize = new RealStrongMemoryCache(23, width, height);
                        } else {
                            // Fall back to the width and height attributes
                            if (width == null) {
                                width = ByteString$Companion.dimension((String) map.get("width"));
                            }
                            if (height == null) {
                                height = ByteString$Companion.dimension((String) map.get("height"));
                            }
                            // A size is made if either dimension is known, so one side may be
                            // null. With neither known, imageSize stays null.
                            if (width != null || height != null) {
                                imageSize = new RealStrongMemoryCache(23, width, height);
                            }
                        }
                        ImageProps.DESTINATION.set(renderProps, src);
                        // IMAGE_SIZE is written even when imageSize is null.
                        ImageProps.IMAGE_SIZE.set(renderProps, imageSize);
                        // Every HTML image is marked so that its replacement text is not treated
                        // as a link.
                        ImageProps.REPLACEMENT_TEXT_IS_LINK.set(renderProps, Boolean.FALSE);
                        spans = codeSpanFactory.getSpans(configuration, renderProps);
                    }
                }
                break;
            }
            case 4: {
                CodeSpanFactory codeSpanFactory = ((MarkwonSpansFactoryImpl) configuration.tags).get(StrongEmphasis.class);
                if (codeSpanFactory != null) {
                    spans = codeSpanFactory.getSpans(configuration, renderProps);
                }
                break;
            }
            case 5:
                // Subscript and superscript need no registered factory, so they always yield a
                // span.
                spans = new EmphasisSpan(2);
                break;
            default:
                // Any id other than 0 to 5 is handled as superscript, matching the default branch
                // in supportedTags.
                spans = new EmphasisSpan(3);
                break;
        }
        if (spans != null) {
            SpannableBuilder.setSpans((SpannableBuilder) builder.callFactory, spans, htmlTagImpl.start, htmlTagImpl.end);
        }
    }

    @Override // io.noties.markwon.html.TagHandler
    public final Collection supportedTags() {
        // These ids must stay aligned with the cases in handle. For example, id 2 accepts h1 to
        // h6, and handle parses the level from those names.
        switch (this.$r8$classId) {
            case 0:
                return Collections.singleton("a");
            case 1:
                return Arrays.asList("i", "em", "cite", "dfn");
            case 2:
                return Arrays.asList("h1", "h2", "h3", "h4", "h5", "h6");
            case 3:
                return Collections.singleton("img");
            case 4:
                return Arrays.asList("b", "strong");
            case 5:
                return Collections.singleton("sub");
            default:
                return Collections.singleton("sup");
        }
    }

    /**
     * This constructor ignores its argument and always creates the image handler, id 3.
     */
    public LinkHandler(ByteString$Companion companion) {
        this.$r8$classId = 3;
    }
}

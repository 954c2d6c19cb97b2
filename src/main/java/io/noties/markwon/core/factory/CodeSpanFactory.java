/*
 * Builds one Markwon span per call, with the span kind chosen by the $r8$classId given at
 * construction. getSpans casts the configuration's url field to the theme. For headings, links and
 * list items it also reads values from the render props, so callers set those props before
 * calling, as LinkHandler does.
 */
package io.noties.markwon.core.factory;

import android.text.style.StrikethroughSpan;

import androidx.work.Data$Builder;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.CoreProps$ListItemType;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.core.spans.BlockQuoteSpan;
import io.noties.markwon.core.spans.BulletListItemSpan;
import io.noties.markwon.core.spans.CodeBlockSpan;
import io.noties.markwon.core.spans.CodeSpan;
import io.noties.markwon.core.spans.EmphasisSpan;
import io.noties.markwon.core.spans.HeadingSpan;
import io.noties.markwon.core.spans.LinkSpan;
import io.noties.markwon.core.spans.OrderedListItemSpan;

import okhttp3.Request$Builder;

import retrofit2.adapter.rxjava2.Result;

public final class CodeSpanFactory {
    public final /* synthetic */ int $r8$classId;

    public CodeSpanFactory(int i) {
        this.$r8$classId = i;
    }

    public final Object getSpans(Request$Builder configuration, Data$Builder props) {
        switch (this.$r8$classId) {
            case 0:
                return new CodeSpan((MarkwonTheme) configuration.url, 0);
            case 1:
                return new BlockQuoteSpan((MarkwonTheme) configuration.url, 0);
            case 2:
                return new CodeBlockSpan((MarkwonTheme) configuration.url);
            case 3:
                return new EmphasisSpan(0);
            case 4:
                return new HeadingSpan((MarkwonTheme) configuration.url, (Integer) CoreProps.HEADING_LEVEL.require(props));
            case 5:
                // Link spans also receive the configuration's headers field as their Result
                // argument.
                return new LinkSpan((MarkwonTheme) configuration.url, (String) CoreProps.LINK_DESTINATION.require(props), (Result) configuration.headers);
            case 6:
                Object listItemType = CoreProps.LIST_ITEM_TYPE.require(props);
                // Bullet items take their nesting level. Ordered items get a label made of the
                // number, a period and a no-break space, so 3 becomes "3." followed by U+00A0.
                return (CoreProps$ListItemType.BULLET == listItemType) ? new BulletListItemSpan((MarkwonTheme) configuration.url, (Integer) CoreProps.BULLET_LIST_ITEM_LEVEL.require(props)) : new OrderedListItemSpan((MarkwonTheme) configuration.url, String.valueOf(CoreProps.ORDERED_LIST_ITEM_NUMBER.require(props)).concat(".\u00a0"));
            case 7:
                return new EmphasisSpan(1);
            case 8:
                return new BlockQuoteSpan((MarkwonTheme) configuration.url, 1);
            // Any id outside 0 to 8 yields a plain strikethrough span.
            default:
                return new StrikethroughSpan();
        }
    }
}

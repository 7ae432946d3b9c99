/*
 * Parses HTML with Jsoup, gives every img element an inline style capping its width at 100% with
 * proportional height, and returns the whole parsed document as a string.
 */
package com.calridex.haoka.view.goods_detail;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlFormat {

    /**
     * 将html中的图片标签平铺到设备，宽度一致
     */
    public static String parseToDeviceWidth(String html) {
        Document doc = Jsoup.parse(html);
        Elements elements = doc.getElementsByTag("img");
        if (elements.size() != 0){
            for (Element element : elements) {
                elements.attr("style", "max-width:100%;height:auto;");
            }
        }
        return doc.toString();
    }

}

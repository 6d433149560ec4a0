/*
 * Builds one song-list row for a BoflbActivity: an outer linear layout holding a black card, which
 * holds a padded, stroked vertical layout with two single-line white labels. Each widget is
 * registered under a name in a fresh ComponentMap, and the two labels are later looked up by those
 * names and filled from songTitles and songDetails at the row's index.
 */
package com.bridetia.wearmusic.bitmap;

import android.view.Gravity;
import android.widget.LinearLayout;

final class ItemBuilder implements ItemFactory {
  private BoflbActivity activity;

  ItemBuilder(BoflbActivity activity) {
    this.activity = activity;
  }

  @Override
  public final ComponentMap createItem(int i) {
    BoflbActivity boflbActivity = this.activity;
    ComponentMap recordComponentMap = new ComponentMap();

    LinearComponent cellContainer = new LinearComponent(boflbActivity);
    // The outer layout is added first, so it becomes the map's first entry, which is the view
    // ComponentAdapter returns for the row.
    recordComponentMap.addComponent("线性布局", cellContainer);
    // The ids 1 to 5 are fixed, so every row built here reuses the same ids.
    cellContainer.getLinearLayout().setId(1);
    // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT values.
    cellContainer.setWidth(-1);
    cellContainer.setHeight(-2);

    CardComponent card = new CardComponent(boflbActivity);
    recordComponentMap.addComponent("卡片1", card);
    cellContainer.addChild(card);
    card.getCardView().setId(2);
    card.setFillColor("#000000");
    card.setWidth(-1);
    card.setHeight(-1);

    LinearComponent cellContent = new LinearComponent(boflbActivity);
    recordComponentMap.addComponent("线性布局1", cellContent);
    card.addChild(cellContent);
    cellContent.getLinearLayout().setId(3);
    cellContent.setPaddingTop(11);
    cellContent.setMarginLeft(5);
    cellContent.setPaddingBottom(11);
    cellContent.setPaddingRight(11);
    cellContent.setWidth(-1);
    cellContent.setPaddingLeft(11);
    cellContent.setOrientation(LinearLayout.VERTICAL);
    cellContent.setStrokeWidth(3);
    cellContent.setStrokeColor("#999999");
    cellContent.setHeight(-1);

    TextComponent titleLabel = new TextComponent(boflbActivity);
    recordComponentMap.addComponent("文本框1", titleLabel);
    cellContent.addChild(titleLabel);
    titleLabel.getTextView().setId(4);
    titleLabel.setText("文本框1");
    // The name has no leading slash, so TextComponent.setFont loads it from the app assets.
    titleLabel.setFont("Bitmap.ttf");
    titleLabel.setTextSize(16);
    titleLabel.setTextColor("#FFFFFF");
    titleLabel.setWidth(-1);
    titleLabel.setMaxLines(1);
    titleLabel.setEllipsizeEnd();
    titleLabel.setViewGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    titleLabel.setHeight(-2);

    TextComponent artistLabel = new TextComponent(boflbActivity);
    recordComponentMap.addComponent("文本框2", artistLabel);
    cellContent.addChild(artistLabel);
    artistLabel.getTextView().setId(5);
    artistLabel.setMarginLeft(2);
    artistLabel.setText("文本框2");
    artistLabel.setFont("Bitmap.ttf");
    artistLabel.setTextSize(13);
    artistLabel.setTextColor("#FFFFFF");
    artistLabel.setWidth(-1);
    artistLabel.setMaxLines(1);
    artistLabel.setEllipsizeEnd();
    artistLabel.setHeight(-2);

    recordComponentMap.getComponent("线性布局1");
    TextComponent title = (TextComponent) recordComponentMap.getComponent("文本框1");
    TextComponent artist = (TextComponent) recordComponentMap.getComponent("文本框2");

    // 用于显示歌名和歌手
    try {
      // An index past the end of either list makes getText throw, and the catch leaves the
      // placeholder texts set above.
      title.setText(this.activity.songTitles.getText(i));
      artist.setText(this.activity.songDetails.getText(i));
    } catch (Exception e) {
    }

    return recordComponentMap;
  }
}

/*
 * Maps Android layout resource ids to data binding classes for the data binding library. A static
 * SparseIntArray turns each R.layout id into a small local constant from 1 to 139.
 * getDataBinder(View) looks that constant up, requires the root view to carry a tag, and picks one
 * of three creation methods by which block of 50 the constant falls in. That method compares the
 * tag with the single string expected for the layout and constructs the binding class. Unknown
 * layout ids yield null, and collectDependencies adds the androidx base adapters mapper so the
 * library also consults it.
 */
package com.lornemex.campus.lite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three parallel pieces here must agree: the LAYOUT_ constants, the entries put into the static
 * table, and the switch cases in the group methods. A layout reaches its binding only when all
 * three exist. The constant's number, not its name, decides which group method has to hold its
 * case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats any value above 0 as found, so a constant of 0 could not be told apart
   * from an unknown layout. Ids 1 to 50 belong to createBindingForFirstGroup, since (1 - 1) / 50 =
   * 0.
   */
  private static final int LAYOUT_ACTITEM = 1;

  /**
   * The constants are consecutive, with no gaps or repeats. A repeated value would put two equal
   * case labels into one switch, which Java rejects at compile time. A gap would only leave one
   * local id unused.
   */
  private static final int LAYOUT_ACTMOREINFOFRAGMENT = 2;

  private static final int LAYOUT_ACTRECORDINGFRAGMENT = 3;

  private static final int LAYOUT_ADMINISTRATIVERULEDETAILFRAGMENT = 4;

  private static final int LAYOUT_ADMINISTRATIVERULEITEM = 5;

  private static final int LAYOUT_ARRELATEARTICLEFRAGMENT = 6;

  private static final int LAYOUT_ARRELATEARTICLEITEM = 7;

  private static final int LAYOUT_ARTICLEFRAGMENT = 8;

  private static final int LAYOUT_ARTICLEITEM = 9;

  private static final int LAYOUT_ARTICLEITEMVIEW = 10;

  private static final int LAYOUT_ARTICLEMAINFRAGMENT = 11;

  private static final int LAYOUT_BOARDCREATEPOSTTAGVIEW = 12;

  private static final int LAYOUT_BOARDPOSTDETAILITEM = 13;

  private static final int LAYOUT_BOARDPOSTFRAGMENT = 14;

  private static final int LAYOUT_BOARDPOSTITEM = 15;

  private static final int LAYOUT_BOARDPOSTREPLYFRAGMENT = 16;

  private static final int LAYOUT_BOARDPOSTREPLYITEMVIEW = 17;

  private static final int LAYOUT_BOARDPOSTTAGFRAGMENT = 18;

  private static final int LAYOUT_BOOKMARKADDFOLDERITEM = 19;

  private static final int LAYOUT_BOOKMARKFOLDERFRAGMENT = 20;

  private static final int LAYOUT_BOOKMARKFOLDERITEM = 21;

  private static final int LAYOUT_CATALOGARTICLEFRAGMENT = 22;

  private static final int LAYOUT_CATALOGARTICLEITEM = 23;

  private static final int LAYOUT_CATALOGFRAGMENT = 24;

  private static final int LAYOUT_CATALOGHEADERITEM = 25;

  private static final int LAYOUT_CATALOGITEM = 26;

  private static final int LAYOUT_COUNTABLEFEEITEM = 27;

  private static final int LAYOUT_COURSEVIDEOACTIVITY = 28;

  private static final int LAYOUT_COURTDETAILFRAGMENT = 29;

  private static final int LAYOUT_COURTITEM = 30;

  private static final int LAYOUT_CREATEBOARDPOSTREPLYFRAGMENT = 31;

  private static final int LAYOUT_CREATEPOSTADDTAGFRAGMENT = 32;

  private static final int LAYOUT_CREATEPOSTFRAGMENT = 33;

  private static final int LAYOUT_CREATEPOSTTAGITEM = 34;

  private static final int LAYOUT_DISPLAYFEATUREDIALOG = 35;

  private static final int LAYOUT_EDITPOSTADDTAGFRAGMENT = 36;

  private static final int LAYOUT_EDITPOSTFRAGMENT = 37;

  private static final int LAYOUT_EDITPOSTREPLYFRAGMENT = 38;

  private static final int LAYOUT_FAVACTARTICLEHEADERITEMVIEW = 39;

  private static final int LAYOUT_FAVACTARTICLEITEMVIEW = 40;

  private static final int LAYOUT_FAVACTARTICLEMAINFRAGMENT = 41;

  private static final int LAYOUT_FAVACTITEM = 42;

  private static final int LAYOUT_FAVADMINISTRATIVERULEITEM = 43;

  private static final int LAYOUT_FAVARTICLEITEMVIEW = 44;

  private static final int LAYOUT_FAVCOURTITEM = 45;

  private static final int LAYOUT_FAVGOODJUDGEMENTITEM = 46;

  private static final int LAYOUT_FAVJYIITEM = 47;

  private static final int LAYOUT_FAVLEGALFORUMITEM = 48;

  private static final int LAYOUT_FAVNOTEFRAGMENT = 49;

  /**
   * 50 is the last id of the first group, since (50 - 1) / 50 = 0, so its case lives in
   * createBindingForFirstGroup. If a constant were inserted earlier and this one became 51, its
   * case would have to move to createBindingForSecondGroup. Otherwise that method's switch would
   * find no match and return null.
   */
  private static final int LAYOUT_FAVPRECEDENTITEM = 50;

  /**
   * 51 opens the second group, since (51 - 1) / 50 = 1; ids 51 to 100 must have their cases in
   * createBindingForSecondGroup.
   */
  private static final int LAYOUT_FAVREFERENCEATTACHMENTITEM = 51;

  private static final int LAYOUT_FAVREFERENCECONTENTITEM = 52;

  private static final int LAYOUT_FAVREFERENCEDETAILFRAGMENT = 53;

  private static final int LAYOUT_FAVREFERENCETITLEITEM = 54;

  private static final int LAYOUT_FAVRESOLUTIONITEM = 55;

  private static final int LAYOUT_FAVVOCABULARYHEADERITEM = 56;

  private static final int LAYOUT_FAVVOCABULARYITEM = 57;

  private static final int LAYOUT_FAVORITEFOLDERITEM = 58;

  private static final int LAYOUT_FEATUREITEM = 59;

  private static final int LAYOUT_FIXHEADERITEM = 60;

  private static final int LAYOUT_FIXEDFEEITEM = 61;

  private static final int LAYOUT_FLOWLAYOUTITEMVIEW = 62;

  private static final int LAYOUT_FOLDERSECTIONITEM = 63;

  private static final int LAYOUT_GOODJUDGEMENTDETAILFRAGMENT = 64;

  private static final int LAYOUT_GOODJUDGEMENTFRAGMENT = 65;

  private static final int LAYOUT_GOODJUDGEMENTITEM = 66;

  private static final int LAYOUT_HEADERITEM = 67;

  private static final int LAYOUT_HOMEFRAGMENT = 68;

  private static final int LAYOUT_HOMELINKITEM = 69;

  private static final int LAYOUT_HOTPOSTFRAGMENT = 70;

  private static final int LAYOUT_INBOXITEM = 71;

  private static final int LAYOUT_INDEXITEM = 72;

  private static final int LAYOUT_JYIDETAILFRAGMENT = 73;

  private static final int LAYOUT_JYIITEM = 74;

  private static final int LAYOUT_LATESTANNITEM = 75;

  private static final int LAYOUT_LAWLINKITEM = 76;

  private static final int LAYOUT_LAWTOOLITEM = 77;

  private static final int LAYOUT_LEGALFORUMDETAILFRAGMENT = 78;

  private static final int LAYOUT_LEGALFORUMFRAGMENT = 79;

  private static final int LAYOUT_LEGALFORUMITEM = 80;

  private static final int LAYOUT_LEGISLATIVEREASONFRAGMENT = 81;

  private static final int LAYOUT_LEGISLATIVEREASONITEM = 82;

  private static final int LAYOUT_LIFETIMEFUNDINGDIALOG = 83;

  private static final int LAYOUT_LOGINDIALOG = 84;

  private static final int LAYOUT_LOGINFRAGMENT = 85;

  private static final int LAYOUT_LOGINPWDMODIFYFRAGMENT = 86;

  private static final int LAYOUT_MAINACTIVITY = 87;

  private static final int LAYOUT_MAINFRAGMENT = 88;

  private static final int LAYOUT_MAININTRODUCEVIEW = 89;

  private static final int LAYOUT_NAVIGATIONFRAGMENT = 90;

  private static final int LAYOUT_NODATAFRAGMENT = 91;

  private static final int LAYOUT_NODATAITEM = 92;

  private static final int LAYOUT_NODATAITEMVIEW = 93;

  private static final int LAYOUT_NOTEARTICLEITEM = 94;

  private static final int LAYOUT_NOTEDELETEITEM = 95;

  private static final int LAYOUT_NOTEEDITORFRAGMENT = 96;

  private static final int LAYOUT_NOTEFRAGMENT = 97;

  private static final int LAYOUT_NOTEITEM = 98;

  private static final int LAYOUT_NOTETOOLITEM = 99;

  /**
   * (100 - 1) / 50 = 1, so 100 is the last id handled by createBindingForSecondGroup.
   */
  private static final int LAYOUT_PRECEDENTDETAILFRAGMENT = 100;

  /**
   * (101 - 1) / 50 = 2, so ids from 101 upward are dispatched to createBindingForThirdGroup.
   */
  private static final int LAYOUT_PRECEDENTFRAGMENT = 101;

  private static final int LAYOUT_PRECEDENTITEM = 102;

  private static final int LAYOUT_PROFEATURECHECKVIEW = 103;

  private static final int LAYOUT_PROFEATUREITEM = 104;

  private static final int LAYOUT_RECORDINGFRAGMENT = 105;

  private static final int LAYOUT_RECYCLERVIEWRESOURCE = 106;

  private static final int LAYOUT_REFEREEFEEFRAGMENT = 107;

  private static final int LAYOUT_REFERENCEATTACHMENTITEM = 108;

  private static final int LAYOUT_REFERENCECONTENTITEM = 109;

  private static final int LAYOUT_REFERENCETITLEITEM = 110;

  private static final int LAYOUT_REGISTERFRAGMENT = 111;

  private static final int LAYOUT_RELATEARTICLEFRAGMENT = 112;

  private static final int LAYOUT_RELATEARTICLEITEM = 113;

  private static final int LAYOUT_RELATEREFERENCEFRAGMENT = 114;

  private static final int LAYOUT_RESOLUTIONDETAILFRAGMENT = 115;

  private static final int LAYOUT_RESOLUTIONFRAGMENT = 116;

  private static final int LAYOUT_RESOLUTIONITEM = 117;

  private static final int LAYOUT_REVISIONACTFRAGMENT = 118;

  private static final int LAYOUT_REVISIONARTICLEFRAGMENT = 119;

  private static final int LAYOUT_REVISIONDETAILITEM = 120;

  private static final int LAYOUT_REVISIONDETAILOLDITEM = 121;

  private static final int LAYOUT_REVISIONITEM = 122;

  private static final int LAYOUT_SAVEPOSTFRAGMENT = 123;

  private static final int LAYOUT_SEARCHACTITEM = 124;

  private static final int LAYOUT_SEARCHARTICLEITEM = 125;

  private static final int LAYOUT_SEARCHDEFAULTWORDITEM = 126;

  private static final int LAYOUT_SEARCHPOSTTAGITEM = 127;

  private static final int LAYOUT_SWIPEREFRESHRECYCLERVIEWRESOURCE = 128;

  private static final int LAYOUT_SYNCDBDATAITEM = 129;

  private static final int LAYOUT_USERACHIEVEMENTSFRAGMENT = 130;

  private static final int LAYOUT_USERINFOFRAGMENT = 131;

  private static final int LAYOUT_USERINVITEFRAGMENT = 132;

  private static final int LAYOUT_USERNOTEITEM = 133;

  private static final int LAYOUT_USERORDERFRAGMENT = 134;

  private static final int LAYOUT_USERPROFILEDIALOG = 135;

  private static final int LAYOUT_USERSETTINGDIALOG = 136;

  private static final int LAYOUT_VOCABULARYHEADERITEM = 137;

  private static final int LAYOUT_VOCABULARYITEM = 138;

  /**
   * 139 is the highest id and equals both the capacity given to the lookup table and the number of
   * entries put into it. An id of 151 or more would give group (151 - 1) / 50 = 3. The switch in
   * getDataBinder has no case for 3, so such a layout would silently get null until a fourth group
   * method and its dispatch case existed.
   */
  private static final int LAYOUT_WISHFRAGMENT = 139;

  /**
   * Keys are resource ids from R.layout and values are the local constants above. The capacity of
   * 139 equals the number of put calls below, so the array need not grow while it is filled.
   * SparseIntArray keeps its keys sorted and finds them by binary search, so the order of the puts
   * does not affect lookups. The table is filled once, during class initialization, and only read
   * afterwards, and all instances share it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(139);

  static {
    // Each put ties one layout resource to its local constant. If a layout is missing here,
    // getDataBinder returns null for it even when a matching case exists in a group method.
    // Putting the same resource twice would keep only the last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_item, LAYOUT_ACTITEM);
    // Traced lookup: get(R.layout.act_more_info_fragment) returns 2, and (2 - 1) / 50 = 0 selects
    // the first group. There the case for LAYOUT_ACTMOREINFOFRAGMENT accepts only the tag
    // "layout/act_more_info_fragment_0" and then builds an ActInfoBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_more_info_fragment, LAYOUT_ACTMOREINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_recording_fragment, LAYOUT_ACTRECORDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.administrative_rule_detail_fragment, LAYOUT_ADMINISTRATIVERULEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.administrative_rule_item, LAYOUT_ADMINISTRATIVERULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ar_relate_article_fragment, LAYOUT_ARRELATEARTICLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ar_relate_article_item, LAYOUT_ARRELATEARTICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_fragment, LAYOUT_ARTICLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_item, LAYOUT_ARTICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_item_view, LAYOUT_ARTICLEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_main_fragment, LAYOUT_ARTICLEMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_create_post_tag_view, LAYOUT_BOARDCREATEPOSTTAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_post_detail_item, LAYOUT_BOARDPOSTDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_post_fragment, LAYOUT_BOARDPOSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_post_item, LAYOUT_BOARDPOSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_post_reply_fragment, LAYOUT_BOARDPOSTREPLYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_post_reply_item_view, LAYOUT_BOARDPOSTREPLYITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_post_tag_fragment, LAYOUT_BOARDPOSTTAGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_mark_add_folder_item, LAYOUT_BOOKMARKADDFOLDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_mark_folder_fragment, LAYOUT_BOOKMARKFOLDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_mark_folder_item, LAYOUT_BOOKMARKFOLDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_article_fragment, LAYOUT_CATALOGARTICLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_article_item, LAYOUT_CATALOGARTICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_fragment, LAYOUT_CATALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_header_item, LAYOUT_CATALOGHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_item, LAYOUT_CATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.countable_fee_item, LAYOUT_COUNTABLEFEEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_video_activity, LAYOUT_COURSEVIDEOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.court_detail_fragment, LAYOUT_COURTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.court_item, LAYOUT_COURTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_board_post_reply_fragment, LAYOUT_CREATEBOARDPOSTREPLYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_post_add_tag_fragment, LAYOUT_CREATEPOSTADDTAGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_post_fragment, LAYOUT_CREATEPOSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_post_tag_item, LAYOUT_CREATEPOSTTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.display_feature_dialog, LAYOUT_DISPLAYFEATUREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_post_add_tag_fragment, LAYOUT_EDITPOSTADDTAGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_post_fragment, LAYOUT_EDITPOSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_post_reply_fragment, LAYOUT_EDITPOSTREPLYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_act_article_header_item_view, LAYOUT_FAVACTARTICLEHEADERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_act_article_item_view, LAYOUT_FAVACTARTICLEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_act_article_main_fragment, LAYOUT_FAVACTARTICLEMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_act_item, LAYOUT_FAVACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_administrative_rule_item, LAYOUT_FAVADMINISTRATIVERULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_article_item_view, LAYOUT_FAVARTICLEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_court_item, LAYOUT_FAVCOURTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_good_judgement_item, LAYOUT_FAVGOODJUDGEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_jyi_item, LAYOUT_FAVJYIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_legal_forum_item, LAYOUT_FAVLEGALFORUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_note_fragment, LAYOUT_FAVNOTEFRAGMENT);
    // fav_precedent_item maps to 50, the last value served by createBindingForFirstGroup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_precedent_item, LAYOUT_FAVPRECEDENTITEM);
    // From this entry on the values are 51 and higher, so their cases must sit in
    // createBindingForSecondGroup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_reference_attachment_item, LAYOUT_FAVREFERENCEATTACHMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_reference_content_item, LAYOUT_FAVREFERENCECONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_reference_detail_fragment, LAYOUT_FAVREFERENCEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_reference_title_item, LAYOUT_FAVREFERENCETITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_resolution_item, LAYOUT_FAVRESOLUTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_vocabulary_header_item, LAYOUT_FAVVOCABULARYHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_vocabulary_item, LAYOUT_FAVVOCABULARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_folder_item, LAYOUT_FAVORITEFOLDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_item, LAYOUT_FEATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fix_header_item, LAYOUT_FIXHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fixed_fee_item, LAYOUT_FIXEDFEEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_layout_item_view, LAYOUT_FLOWLAYOUTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_section_item, LAYOUT_FOLDERSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.good_judgement_detail_fragment, LAYOUT_GOODJUDGEMENTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.good_judgement_fragment, LAYOUT_GOODJUDGEMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.good_judgement_item, LAYOUT_GOODJUDGEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_item, LAYOUT_HEADERITEM);
    // Traced lookup: home_fragment maps to 68, and (68 - 1) / 50 = 1 sends it to
    // createBindingForSecondGroup. That method builds a HomeFragmentBinding when the root is
    // tagged "layout/home_fragment_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_link_item, LAYOUT_HOMELINKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hot_post_fragment, LAYOUT_HOTPOSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_item, LAYOUT_INBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.index_item, LAYOUT_INDEXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jyi_detail_fragment, LAYOUT_JYIDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jyi_item, LAYOUT_JYIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.latest_ann_item, LAYOUT_LATESTANNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.law_link_item, LAYOUT_LAWLINKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.law_tool_item, LAYOUT_LAWTOOLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.legal_forum_detail_fragment, LAYOUT_LEGALFORUMDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.legal_forum_fragment, LAYOUT_LEGALFORUMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.legal_forum_item, LAYOUT_LEGALFORUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.legislative_reason_fragment, LAYOUT_LEGISLATIVEREASONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.legislative_reason_item, LAYOUT_LEGISLATIVEREASONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lifetime_funding_dialog, LAYOUT_LIFETIMEFUNDINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_dialog, LAYOUT_LOGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_pwd_modify_fragment, LAYOUT_LOGINPWDMODIFYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_introduce_view, LAYOUT_MAININTRODUCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_fragment, LAYOUT_NAVIGATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_data_fragment, LAYOUT_NODATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_data_item, LAYOUT_NODATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_data_item_view, LAYOUT_NODATAITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_article_item, LAYOUT_NOTEARTICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_delete_item, LAYOUT_NOTEDELETEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_editor_fragment, LAYOUT_NOTEEDITORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_fragment, LAYOUT_NOTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_item, LAYOUT_NOTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_tool_item, LAYOUT_NOTETOOLITEM);
    // precedent_detail_fragment maps to 100, the last value served by createBindingForSecondGroup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.precedent_detail_fragment, LAYOUT_PRECEDENTDETAILFRAGMENT);
    // From here the values run from 101 to 139, all handled by createBindingForThirdGroup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.precedent_fragment, LAYOUT_PRECEDENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.precedent_item, LAYOUT_PRECEDENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pro_feature_check_view, LAYOUT_PROFEATURECHECKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pro_feature_item, LAYOUT_PROFEATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recording_fragment, LAYOUT_RECORDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_resource, LAYOUT_RECYCLERVIEWRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refereefee_fragment, LAYOUT_REFEREEFEEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reference_attachment_item, LAYOUT_REFERENCEATTACHMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reference_content_item, LAYOUT_REFERENCECONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reference_title_item, LAYOUT_REFERENCETITLEITEM);
    // Traced lookup: register_fragment maps to 111, and (111 - 1) / 50 = 2 selects
    // createBindingForThirdGroup. That method expects the tag "layout/register_fragment_0" before
    // building a RegisterBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_fragment, LAYOUT_REGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relate_article_fragment, LAYOUT_RELATEARTICLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relate_article_item, LAYOUT_RELATEARTICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relate_reference_fragment, LAYOUT_RELATEREFERENCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resolution_detail_fragment, LAYOUT_RESOLUTIONDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resolution_fragment, LAYOUT_RESOLUTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resolution_item, LAYOUT_RESOLUTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.revision_act_fragment, LAYOUT_REVISIONACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.revision_article_fragment, LAYOUT_REVISIONARTICLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.revision_detail_item, LAYOUT_REVISIONDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.revision_detail_old_item, LAYOUT_REVISIONDETAILOLDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.revision_item, LAYOUT_REVISIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.save_post_fragment, LAYOUT_SAVEPOSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_act_item, LAYOUT_SEARCHACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_article_item, LAYOUT_SEARCHARTICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_default_word_item, LAYOUT_SEARCHDEFAULTWORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_post_tag_item, LAYOUT_SEARCHPOSTTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_refresh_recyclerview_resource, LAYOUT_SWIPEREFRESHRECYCLERVIEWRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sync_db_data_item, LAYOUT_SYNCDBDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_achievements_fragment, LAYOUT_USERACHIEVEMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_fragment, LAYOUT_USERINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_invite_fragment, LAYOUT_USERINVITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_note_item, LAYOUT_USERNOTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_order_fragment, LAYOUT_USERORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_dialog, LAYOUT_USERPROFILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_setting_dialog, LAYOUT_USERSETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vocabulary_header_item, LAYOUT_VOCABULARYHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vocabulary_item, LAYOUT_VOCABULARYITEM);
    // The final entry gives wish_fragment the highest local id, 139, which makes 139 entries in
    // total.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wish_fragment, LAYOUT_WISHFRAGMENT);
  }

  /**
   * Returns the other mappers the data binding library should consult besides this one. The list
   * holds exactly one mapper and is rebuilt on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh ArrayList per call means a caller that changes the returned list does not affect
    // later calls. The size hint of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Layouts and binding classes belonging to the androidx base adapters module are resolved
    // through this mapper, not through the lookup table in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns an inflated root view and its layout resource id into a binding object. It translates
   * the resource id through the table and returns null if the id is unknown. For a known id it
   * requires a tag on the view and hands off to the group method that owns the local id. That
   * method compares the tag with the one expected string and constructs the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id absent from the table, such as a resource this mapper has no entry for, yields
    // 0, the default value of SparseIntArray.get. That is why the next test is greater than 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to the tag check. Every other id skips straight to the final return
    // null, which tells the caller this mapper has no binding for it. An untagged view with an
    // unknown layout id therefore does not throw here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group method compares it without calling
      // getTag again.
      final Object tag = view.getTag();
      // A null tag cannot match any expected tag string, so it is rejected with a RuntimeException
      // before dispatch. Because the group methods are private and called only from here, they
      // never receive a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per creation method
      int group = (localizedLayoutId - 1) / 50;
      // Integer division picks the group. Id 1 gives 0, id 50 gives 49 / 50 = 0, id 51 gives 1, id
      // 100 gives 99 / 50 = 1, id 101 gives 2, and id 139 gives 138 / 50 = 2. With the current
      // constants only groups 0 to 2 occur. Any other group value would leave the switch unmatched
      // and reach the return null below.
      switch(group) {
        // Group 0 covers local ids 1 to 50.
        case 0: {
          return createBindingForFirstGroup(bindingComponent, view, localizedLayoutId, tag);
        }
        // Group 1 covers local ids 51 to 100.
        case 1: {
          return createBindingForSecondGroup(bindingComponent, view, localizedLayoutId, tag);
        }
        // Group 2 covers local ids 101 to 139, and would also receive ids 140 to 150 if such
        // constants existed.
        case 2: {
          return createBindingForThirdGroup(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids missing from the table, and for any group number the switch above
    // does not list.
    return null;
  }

  /**
   * Constructs the binding for local ids 1 to 50. Every case follows the same rule: if the tag
   * equals that layout's single expected string, a new binding is built over the given view with
   * the given component. Any other tag throws IllegalArgumentException, naming the layout and
   * echoing the tag received. No case falls through to the next, because each one either returns
   * or throws.
   */
  private final ViewDataBinding createBindingForFirstGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The switch is on the local id, not the resource id, so the case labels can be the
    // compile-time LAYOUT_ constants instead of R.layout values.
    switch(localizedLayoutId) {
        case  LAYOUT_ACTITEM: {
          // The string literal is the receiver of equals, so a tag that is not a String simply
          // compares unequal and leads to the throw below instead of a ClassCastException. For
          // example, an Integer tag of 5 produces a message ending in "Received: 5".
          if ("layout/act_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.SeparatedItemBinding(bindingComponent, view);
          }
          // The message is built by string concatenation, which shows the tag through its
          // toString. A tag that belongs to a different layout also ends up here, because each
          // case accepts exactly one string.
          throw new IllegalArgumentException("The tag for act_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMOREINFOFRAGMENT: {
          if ("layout/act_more_info_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ActInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_more_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTRECORDINGFRAGMENT: {
          if ("layout/act_recording_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.LinearLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_recording_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADMINISTRATIVERULEDETAILFRAGMENT: {
          if ("layout/administrative_rule_detail_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.AdministrativeRuleDetailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for administrative_rule_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADMINISTRATIVERULEITEM: {
          if ("layout/administrative_rule_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.AdministrativeRuleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for administrative_rule_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ARRELATEARTICLEFRAGMENT: {
          if ("layout/ar_relate_article_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.RelatedArticleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ar_relate_article_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ARRELATEARTICLEITEM: {
          if ("layout/ar_relate_article_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.PostFunctionListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ar_relate_article_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLEFRAGMENT: {
          if ("layout/article_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ArticleListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for article_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLEITEM: {
          if ("layout/article_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.MenuItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for article_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLEITEMVIEW: {
          if ("layout/article_item_view_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ArticleDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for article_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLEMAINFRAGMENT: {
          if ("layout/article_main_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ArticleMainFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for article_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOARDCREATEPOSTTAGVIEW: {
          if ("layout/board_create_post_tag_view_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.PostTagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for board_create_post_tag_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BOARDPOSTDETAILITEM: {
          if ("layout/board_post_detail_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.PostBoardItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for board_post_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOARDPOSTFRAGMENT: {
          if ("layout/board_post_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.BoardPostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for board_post_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOARDPOSTITEM: {
          if ("layout/board_post_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.PostItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for board_post_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOARDPOSTREPLYFRAGMENT: {
          if ("layout/board_post_reply_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.BoardPostReplyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for board_post_reply_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOARDPOSTREPLYITEMVIEW: {
          if ("layout/board_post_reply_item_view_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.BoardPostReplyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for board_post_reply_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BOARDPOSTTAGFRAGMENT: {
          if ("layout/board_post_tag_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.BoardPostTagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for board_post_tag_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKMARKADDFOLDERITEM: {
          if ("layout/book_mark_add_folder_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.BookMarkAddFolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for book_mark_add_folder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKMARKFOLDERFRAGMENT: {
          if ("layout/book_mark_folder_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.SpeechNoteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for book_mark_folder_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKMARKFOLDERITEM: {
          if ("layout/book_mark_folder_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.MarkActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for book_mark_folder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGARTICLEFRAGMENT: {
          if ("layout/catalog_article_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.CatalogArticleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catalog_article_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGARTICLEITEM: {
          if ("layout/catalog_article_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.CatalogArticleBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catalog_article_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGFRAGMENT: {
          if ("layout/catalog_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.CatalogFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catalog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGHEADERITEM: {
          if ("layout/catalog_header_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.SeparatorTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catalog_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGITEM: {
          if ("layout/catalog_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ReplyItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catalog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTABLEFEEITEM: {
          if ("layout/countable_fee_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.CardActionBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for countable_fee_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEVIDEOACTIVITY: {
          if ("layout/course_video_activity_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.SingleLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for course_video_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COURTDETAILFRAGMENT: {
          if ("layout/court_detail_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.CourtDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for court_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COURTITEM: {
          if ("layout/court_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.MarkFolderItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for court_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEBOARDPOSTREPLYFRAGMENT: {
          if ("layout/create_board_post_reply_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.CreateBoardPostReplyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for create_board_post_reply_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEPOSTADDTAGFRAGMENT: {
          if ("layout/create_post_add_tag_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.SearchManagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for create_post_add_tag_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEPOSTFRAGMENT: {
          if ("layout/create_post_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.CreatePostBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for create_post_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEPOSTTAGITEM: {
          if ("layout/create_post_tag_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.BoardPostItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for create_post_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DISPLAYFEATUREDIALOG: {
          if ("layout/display_feature_dialog_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ProFeatureBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for display_feature_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPOSTADDTAGFRAGMENT: {
          if ("layout/edit_post_add_tag_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.EditPostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_post_add_tag_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPOSTFRAGMENT: {
          if ("layout/edit_post_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.EditPostFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_post_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPOSTREPLYFRAGMENT: {
          if ("layout/edit_post_reply_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.EditPostReplyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_post_reply_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVACTARTICLEHEADERITEMVIEW: {
          if ("layout/fav_act_article_header_item_view_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.FavActArticleHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fav_act_article_header_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVACTARTICLEITEMVIEW: {
          if ("layout/fav_act_article_item_view_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.FavActArticleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fav_act_article_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVACTARTICLEMAINFRAGMENT: {
          if ("layout/fav_act_article_main_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.FavoriteArticleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fav_act_article_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVACTITEM: {
          if ("layout/fav_act_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.MarkItemBinding8(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fav_act_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVADMINISTRATIVERULEITEM: {
          if ("layout/fav_administrative_rule_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.MarkActionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fav_administrative_rule_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVARTICLEITEMVIEW: {
          if ("layout/fav_article_item_view_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.FavArticleItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fav_article_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVCOURTITEM: {
          if ("layout/fav_court_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.MarkPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fav_court_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVGOODJUDGEMENTITEM: {
          if ("layout/fav_good_judgement_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.MarkBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fav_good_judgement_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVJYIITEM: {
          if ("layout/fav_jyi_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.FavJyiItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fav_jyi_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVLEGALFORUMITEM: {
          if ("layout/fav_legal_forum_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.FavLegalForumItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fav_legal_forum_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVNOTEFRAGMENT: {
          if ("layout/fav_note_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.FavNoteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fav_note_fragment is invalid. Received: " + tag);
        }
        // Local id 50 is the last case this method owns. A case for 51 or higher placed in this
        // switch would never be reached, because getDataBinder sends those ids to the other group
        // methods.
        case  LAYOUT_FAVPRECEDENTITEM: {
          if ("layout/fav_precedent_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.MarkActionsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fav_precedent_item is invalid. Received: " + tag);
        }
    }
    // Java needs a return after the switch. With the current table every id from 1 to 50 matches a
    // case above, so calls from getDataBinder end in either a binding or an exception.
    return null;
  }

  /**
   * Applies the same tag-check-then-construct rule as createBindingForFirstGroup, for local ids 51
   * to 100. Each method holds one 50-id block, so the division in getDataBinder is the only
   * dispatch needed before this switch.
   */
  private final ViewDataBinding createBindingForSecondGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // Local id 51 is the first id of this group, since (51 - 1) / 50 = 1.
        case  LAYOUT_FAVREFERENCEATTACHMENTITEM: {
          if ("layout/fav_reference_attachment_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.FavReferenceAttachmentBindingImpl(bindingComponent, view);
          }
          // A mismatched tag is fatal instead of returning null, so a caller never gets a silent
          // null for a layout this mapper lists in its table.
          throw new IllegalArgumentException("The tag for fav_reference_attachment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVREFERENCECONTENTITEM: {
          if ("layout/fav_reference_content_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.FavReferenceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fav_reference_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVREFERENCEDETAILFRAGMENT: {
          if ("layout/fav_reference_detail_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.FavReferenceDetailFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fav_reference_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVREFERENCETITLEITEM: {
          if ("layout/fav_reference_title_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.FavReferenceTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fav_reference_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVRESOLUTIONITEM: {
          if ("layout/fav_resolution_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.FavResolutionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fav_resolution_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVVOCABULARYHEADERITEM: {
          if ("layout/fav_vocabulary_header_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.MarkItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fav_vocabulary_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVVOCABULARYITEM: {
          if ("layout/fav_vocabulary_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.MarkTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fav_vocabulary_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITEFOLDERITEM: {
          if ("layout/favorite_folder_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.FavFolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for favorite_folder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREITEM: {
          if ("layout/feature_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.FeatureItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feature_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FIXHEADERITEM: {
          if ("layout/fix_header_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.FixHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fix_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FIXEDFEEITEM: {
          if ("layout/fixed_fee_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ReasonItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fixed_fee_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOWLAYOUTITEMVIEW: {
          if ("layout/flow_layout_item_view_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.SingleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for flow_layout_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSECTIONITEM: {
          if ("layout/folder_section_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.FolderSectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for folder_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODJUDGEMENTDETAILFRAGMENT: {
          if ("layout/good_judgement_detail_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.GoodJudgementDetailFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for good_judgement_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODJUDGEMENTFRAGMENT: {
          if ("layout/good_judgement_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.CategoryListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for good_judgement_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODJUDGEMENTITEM: {
          if ("layout/good_judgement_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.CardActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for good_judgement_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERITEM: {
          if ("layout/header_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.TextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_item is invalid. Received: " + tag);
        }
        // Local id 68 arrives here. A root tagged "layout/home_fragment_0" yields a
        // HomeFragmentBinding. A root carrying another layout's tag, for example
        // "layout/main_fragment_0", throws below instead of getting the binding for that other
        // layout.
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.LawToolBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELINKITEM: {
          if ("layout/home_link_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ClickableItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_link_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTPOSTFRAGMENT: {
          if ("layout/hot_post_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.HotPostListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hot_post_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INBOXITEM: {
          if ("layout/inbox_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.OptionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for inbox_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INDEXITEM: {
          if ("layout/index_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.AccountItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for index_item is invalid. Received: " + tag);
        }
        case  LAYOUT_JYIDETAILFRAGMENT: {
          if ("layout/jyi_detail_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.JyiDetailFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for jyi_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_JYIITEM: {
          if ("layout/jyi_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.MarkDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for jyi_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LATESTANNITEM: {
          if ("layout/latest_ann_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.AnnouncementCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for latest_ann_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAWLINKITEM: {
          if ("layout/law_link_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ClickableItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for law_link_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAWTOOLITEM: {
          if ("layout/law_tool_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ImageLabelItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for law_tool_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LEGALFORUMDETAILFRAGMENT: {
          if ("layout/legal_forum_detail_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.LfDetailSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for legal_forum_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LEGALFORUMFRAGMENT: {
          if ("layout/legal_forum_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.CategoryFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for legal_forum_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LEGALFORUMITEM: {
          if ("layout/legal_forum_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ReplyItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for legal_forum_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LEGISLATIVEREASONFRAGMENT: {
          if ("layout/legislative_reason_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.LegislativeReasonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for legislative_reason_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LEGISLATIVEREASONITEM: {
          if ("layout/legislative_reason_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.SeparatedItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for legislative_reason_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFETIMEFUNDINGDIALOG: {
          if ("layout/lifetime_funding_dialog_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.LifetimeFundingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lifetime_funding_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINDIALOG: {
          if ("layout/login_dialog_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.LoginFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.LoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINPWDMODIFYFRAGMENT: {
          if ("layout/login_pwd_modify_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.LoginPwdModifyFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_pwd_modify_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.MainActivityBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENT: {
          if ("layout/main_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.MainTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAININTRODUCEVIEW: {
          if ("layout/main_introduce_view_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.MainIntroduceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_introduce_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONFRAGMENT: {
          if ("layout/navigation_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.NavigationFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for navigation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NODATAFRAGMENT: {
          if ("layout/no_data_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.NoDataFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for no_data_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NODATAITEM: {
          if ("layout/no_data_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.NoDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for no_data_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NODATAITEMVIEW: {
          if ("layout/no_data_item_view_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.NoDataBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for no_data_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEARTICLEITEM: {
          if ("layout/note_article_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.NoteItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for note_article_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEDELETEITEM: {
          if ("layout/note_delete_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.NoteSeparatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for note_delete_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEEDITORFRAGMENT: {
          if ("layout/note_editor_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.NoteAddContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for note_editor_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEFRAGMENT: {
          if ("layout/note_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.NoteEditBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for note_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEITEM: {
          if ("layout/note_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.NoteItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for note_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTETOOLITEM: {
          if ("layout/note_tool_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.NoteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for note_tool_item is invalid. Received: " + tag);
        }
        // Local id 100 is the last case of this group, since (100 - 1) / 50 = 1.
        case  LAYOUT_PRECEDENTDETAILFRAGMENT: {
          if ("layout/precedent_detail_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.PrecDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for precedent_detail_fragment is invalid. Received: " + tag);
        }
    }
    // A return is needed after the switch. Ids 51 to 100 each have a case above, so this line is
    // reached only by an id sent here that has no matching case.
    return null;
  }

  /**
   * Handles local ids 101 to 139 with the same rule: an exact tag match builds the binding and any
   * other tag throws. The switch holds 39 cases, so an id from 140 to 150 would still be routed
   * here and end at the final return null.
   */
  private final ViewDataBinding createBindingForThirdGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // Local id 101 starts this group, since (101 - 1) / 50 = 2.
        case  LAYOUT_PRECEDENTFRAGMENT: {
          if ("layout/precedent_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.CategoryFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for precedent_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRECEDENTITEM: {
          if ("layout/precedent_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ActionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for precedent_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFEATURECHECKVIEW: {
          if ("layout/pro_feature_check_view_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ProFeatureCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pro_feature_check_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFEATUREITEM: {
          if ("layout/pro_feature_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ProFeatureItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pro_feature_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDINGFRAGMENT: {
          if ("layout/recording_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.RecordTimerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recording_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWRESOURCE: {
          if ("layout/recyclerview_resource_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.RecyclerListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_resource is invalid. Received: " + tag);
        }
        case  LAYOUT_REFEREEFEEFRAGMENT: {
          if ("layout/refereefee_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.RefereeFeeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for refereefee_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REFERENCEATTACHMENTITEM: {
          if ("layout/reference_attachment_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ReferenceAttachmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for reference_attachment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REFERENCECONTENTITEM: {
          if ("layout/reference_content_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.PairTextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for reference_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REFERENCETITLEITEM: {
          if ("layout/reference_title_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ReferenceTitleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for reference_title_item is invalid. Received: " + tag);
        }
        // Local id 111 from the register_fragment lookup lands here and needs the exact tag
        // "layout/register_fragment_0".
        case  LAYOUT_REGISTERFRAGMENT: {
          if ("layout/register_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.RegisterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATEARTICLEFRAGMENT: {
          if ("layout/relate_article_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ArticleRelateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for relate_article_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATEARTICLEITEM: {
          if ("layout/relate_article_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ExpandableItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for relate_article_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATEREFERENCEFRAGMENT: {
          if ("layout/relate_reference_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ArticleFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for relate_reference_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESOLUTIONDETAILFRAGMENT: {
          if ("layout/resolution_detail_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ResolutionDetailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for resolution_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESOLUTIONFRAGMENT: {
          if ("layout/resolution_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.SwipeRefreshCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for resolution_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESOLUTIONITEM: {
          if ("layout/resolution_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.SeparatorItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for resolution_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REVISIONACTFRAGMENT: {
          if ("layout/revision_act_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.RevisionActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for revision_act_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REVISIONARTICLEFRAGMENT: {
          if ("layout/revision_article_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.RevisionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for revision_article_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REVISIONDETAILITEM: {
          if ("layout/revision_detail_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.RevisionDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for revision_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REVISIONDETAILOLDITEM: {
          if ("layout/revision_detail_old_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ArticleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for revision_detail_old_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REVISIONITEM: {
          if ("layout/revision_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.RevisionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for revision_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SAVEPOSTFRAGMENT: {
          if ("layout/save_post_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.SavePostBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for save_post_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHACTITEM: {
          if ("layout/search_act_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.SeparatedItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_act_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHARTICLEITEM: {
          if ("layout/search_article_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ReferenceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_article_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHDEFAULTWORDITEM: {
          if ("layout/search_default_word_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.SeparatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_default_word_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHPOSTTAGITEM: {
          if ("layout/search_post_tag_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.SearchPostTagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_post_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SWIPEREFRESHRECYCLERVIEWRESOURCE: {
          if ("layout/swipe_refresh_recyclerview_resource_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.RecyclerSideBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for swipe_refresh_recyclerview_resource is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNCDBDATAITEM: {
          if ("layout/sync_db_data_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.SingleTextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sync_db_data_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACHIEVEMENTSFRAGMENT: {
          if ("layout/user_achievements_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.UserAchievementsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_achievements_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERINFOFRAGMENT: {
          if ("layout/user_info_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ProfileMembershipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERINVITEFRAGMENT: {
          if ("layout/user_invite_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.UserInviteItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_invite_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERNOTEITEM: {
          if ("layout/user_note_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.ViewModelItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_note_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERORDERFRAGMENT: {
          if ("layout/user_order_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.UserOrderItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPROFILEDIALOG: {
          if ("layout/user_profile_dialog_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.UserProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_profile_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_USERSETTINGDIALOG: {
          if ("layout/user_setting_dialog_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.UserSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_setting_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VOCABULARYHEADERITEM: {
          if ("layout/vocabulary_header_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.TagItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vocabulary_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VOCABULARYITEM: {
          if ("layout/vocabulary_item_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.TwoLineItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vocabulary_item is invalid. Received: " + tag);
        }
        // Local id 139 is the highest constant and the last case.
        case  LAYOUT_WISHFRAGMENT: {
          if ("layout/wish_fragment_0".equals(tag)) {
            return new com.lornemex.campus.lite.binding.WishFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wish_fragment is invalid. Received: " + tag);
        }
    }
    // Return after the switch, reached only for an id in this group's range that has no case
    // above.
    return null;
  }

  /**
   * Overload for a binding whose root is given as several views. It returns null for a null or
   * empty array. Otherwise it looks up the layout id and, for a known layout, requires a tag on
   * the first view. Every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The emptiness test comes first so that views[0] below cannot go out of bounds, and a null
    // array is handled the same way as an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table lookup as the single-view overload; 0 means the layout id has no entry
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws, the same rule as in the single-view
      // overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for an unknown layout and for a known layout whose first view carries a tag.
    return null;
  }

  /**
   * The layout id whose root carries the given tag ("layout/<name>_0"), 0 for any other tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The name of a bindable property id, null for an id no binding raises.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // 0 stands for every property; 2 is the one each binding raises when its variable is set.
      sKeys.put(0, "_all");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(139);

    static {
      sKeys.put("layout/act_item_0", R.layout.act_item);
      sKeys.put("layout/act_more_info_fragment_0", R.layout.act_more_info_fragment);
      sKeys.put("layout/act_recording_fragment_0", R.layout.act_recording_fragment);
      sKeys.put("layout/administrative_rule_detail_fragment_0", R.layout.administrative_rule_detail_fragment);
      sKeys.put("layout/administrative_rule_item_0", R.layout.administrative_rule_item);
      sKeys.put("layout/ar_relate_article_fragment_0", R.layout.ar_relate_article_fragment);
      sKeys.put("layout/ar_relate_article_item_0", R.layout.ar_relate_article_item);
      sKeys.put("layout/article_fragment_0", R.layout.article_fragment);
      sKeys.put("layout/article_item_0", R.layout.article_item);
      sKeys.put("layout/article_item_view_0", R.layout.article_item_view);
      sKeys.put("layout/article_main_fragment_0", R.layout.article_main_fragment);
      sKeys.put("layout/board_create_post_tag_view_0", R.layout.board_create_post_tag_view);
      sKeys.put("layout/board_post_detail_item_0", R.layout.board_post_detail_item);
      sKeys.put("layout/board_post_fragment_0", R.layout.board_post_fragment);
      sKeys.put("layout/board_post_item_0", R.layout.board_post_item);
      sKeys.put("layout/board_post_reply_fragment_0", R.layout.board_post_reply_fragment);
      sKeys.put("layout/board_post_reply_item_view_0", R.layout.board_post_reply_item_view);
      sKeys.put("layout/board_post_tag_fragment_0", R.layout.board_post_tag_fragment);
      sKeys.put("layout/book_mark_add_folder_item_0", R.layout.book_mark_add_folder_item);
      sKeys.put("layout/book_mark_folder_fragment_0", R.layout.book_mark_folder_fragment);
      sKeys.put("layout/book_mark_folder_item_0", R.layout.book_mark_folder_item);
      sKeys.put("layout/catalog_article_fragment_0", R.layout.catalog_article_fragment);
      sKeys.put("layout/catalog_article_item_0", R.layout.catalog_article_item);
      sKeys.put("layout/catalog_fragment_0", R.layout.catalog_fragment);
      sKeys.put("layout/catalog_header_item_0", R.layout.catalog_header_item);
      sKeys.put("layout/catalog_item_0", R.layout.catalog_item);
      sKeys.put("layout/countable_fee_item_0", R.layout.countable_fee_item);
      sKeys.put("layout/course_video_activity_0", R.layout.course_video_activity);
      sKeys.put("layout/court_detail_fragment_0", R.layout.court_detail_fragment);
      sKeys.put("layout/court_item_0", R.layout.court_item);
      sKeys.put("layout/create_board_post_reply_fragment_0", R.layout.create_board_post_reply_fragment);
      sKeys.put("layout/create_post_add_tag_fragment_0", R.layout.create_post_add_tag_fragment);
      sKeys.put("layout/create_post_fragment_0", R.layout.create_post_fragment);
      sKeys.put("layout/create_post_tag_item_0", R.layout.create_post_tag_item);
      sKeys.put("layout/display_feature_dialog_0", R.layout.display_feature_dialog);
      sKeys.put("layout/edit_post_add_tag_fragment_0", R.layout.edit_post_add_tag_fragment);
      sKeys.put("layout/edit_post_fragment_0", R.layout.edit_post_fragment);
      sKeys.put("layout/edit_post_reply_fragment_0", R.layout.edit_post_reply_fragment);
      sKeys.put("layout/fav_act_article_header_item_view_0", R.layout.fav_act_article_header_item_view);
      sKeys.put("layout/fav_act_article_item_view_0", R.layout.fav_act_article_item_view);
      sKeys.put("layout/fav_act_article_main_fragment_0", R.layout.fav_act_article_main_fragment);
      sKeys.put("layout/fav_act_item_0", R.layout.fav_act_item);
      sKeys.put("layout/fav_administrative_rule_item_0", R.layout.fav_administrative_rule_item);
      sKeys.put("layout/fav_article_item_view_0", R.layout.fav_article_item_view);
      sKeys.put("layout/fav_court_item_0", R.layout.fav_court_item);
      sKeys.put("layout/fav_good_judgement_item_0", R.layout.fav_good_judgement_item);
      sKeys.put("layout/fav_jyi_item_0", R.layout.fav_jyi_item);
      sKeys.put("layout/fav_legal_forum_item_0", R.layout.fav_legal_forum_item);
      sKeys.put("layout/fav_note_fragment_0", R.layout.fav_note_fragment);
      sKeys.put("layout/fav_precedent_item_0", R.layout.fav_precedent_item);
      sKeys.put("layout/fav_reference_attachment_item_0", R.layout.fav_reference_attachment_item);
      sKeys.put("layout/fav_reference_content_item_0", R.layout.fav_reference_content_item);
      sKeys.put("layout/fav_reference_detail_fragment_0", R.layout.fav_reference_detail_fragment);
      sKeys.put("layout/fav_reference_title_item_0", R.layout.fav_reference_title_item);
      sKeys.put("layout/fav_resolution_item_0", R.layout.fav_resolution_item);
      sKeys.put("layout/fav_vocabulary_header_item_0", R.layout.fav_vocabulary_header_item);
      sKeys.put("layout/fav_vocabulary_item_0", R.layout.fav_vocabulary_item);
      sKeys.put("layout/favorite_folder_item_0", R.layout.favorite_folder_item);
      sKeys.put("layout/feature_item_0", R.layout.feature_item);
      sKeys.put("layout/fix_header_item_0", R.layout.fix_header_item);
      sKeys.put("layout/fixed_fee_item_0", R.layout.fixed_fee_item);
      sKeys.put("layout/flow_layout_item_view_0", R.layout.flow_layout_item_view);
      sKeys.put("layout/folder_section_item_0", R.layout.folder_section_item);
      sKeys.put("layout/good_judgement_detail_fragment_0", R.layout.good_judgement_detail_fragment);
      sKeys.put("layout/good_judgement_fragment_0", R.layout.good_judgement_fragment);
      sKeys.put("layout/good_judgement_item_0", R.layout.good_judgement_item);
      sKeys.put("layout/header_item_0", R.layout.header_item);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/home_link_item_0", R.layout.home_link_item);
      sKeys.put("layout/hot_post_fragment_0", R.layout.hot_post_fragment);
      sKeys.put("layout/inbox_item_0", R.layout.inbox_item);
      sKeys.put("layout/index_item_0", R.layout.index_item);
      sKeys.put("layout/jyi_detail_fragment_0", R.layout.jyi_detail_fragment);
      sKeys.put("layout/jyi_item_0", R.layout.jyi_item);
      sKeys.put("layout/latest_ann_item_0", R.layout.latest_ann_item);
      sKeys.put("layout/law_link_item_0", R.layout.law_link_item);
      sKeys.put("layout/law_tool_item_0", R.layout.law_tool_item);
      sKeys.put("layout/legal_forum_detail_fragment_0", R.layout.legal_forum_detail_fragment);
      sKeys.put("layout/legal_forum_fragment_0", R.layout.legal_forum_fragment);
      sKeys.put("layout/legal_forum_item_0", R.layout.legal_forum_item);
      sKeys.put("layout/legislative_reason_fragment_0", R.layout.legislative_reason_fragment);
      sKeys.put("layout/legislative_reason_item_0", R.layout.legislative_reason_item);
      sKeys.put("layout/lifetime_funding_dialog_0", R.layout.lifetime_funding_dialog);
      sKeys.put("layout/login_dialog_0", R.layout.login_dialog);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/login_pwd_modify_fragment_0", R.layout.login_pwd_modify_fragment);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/main_fragment_0", R.layout.main_fragment);
      sKeys.put("layout/main_introduce_view_0", R.layout.main_introduce_view);
      sKeys.put("layout/navigation_fragment_0", R.layout.navigation_fragment);
      sKeys.put("layout/no_data_fragment_0", R.layout.no_data_fragment);
      sKeys.put("layout/no_data_item_0", R.layout.no_data_item);
      sKeys.put("layout/no_data_item_view_0", R.layout.no_data_item_view);
      sKeys.put("layout/note_article_item_0", R.layout.note_article_item);
      sKeys.put("layout/note_delete_item_0", R.layout.note_delete_item);
      sKeys.put("layout/note_editor_fragment_0", R.layout.note_editor_fragment);
      sKeys.put("layout/note_fragment_0", R.layout.note_fragment);
      sKeys.put("layout/note_item_0", R.layout.note_item);
      sKeys.put("layout/note_tool_item_0", R.layout.note_tool_item);
      sKeys.put("layout/precedent_detail_fragment_0", R.layout.precedent_detail_fragment);
      sKeys.put("layout/precedent_fragment_0", R.layout.precedent_fragment);
      sKeys.put("layout/precedent_item_0", R.layout.precedent_item);
      sKeys.put("layout/pro_feature_check_view_0", R.layout.pro_feature_check_view);
      sKeys.put("layout/pro_feature_item_0", R.layout.pro_feature_item);
      sKeys.put("layout/recording_fragment_0", R.layout.recording_fragment);
      sKeys.put("layout/recyclerview_resource_0", R.layout.recyclerview_resource);
      sKeys.put("layout/refereefee_fragment_0", R.layout.refereefee_fragment);
      sKeys.put("layout/reference_attachment_item_0", R.layout.reference_attachment_item);
      sKeys.put("layout/reference_content_item_0", R.layout.reference_content_item);
      sKeys.put("layout/reference_title_item_0", R.layout.reference_title_item);
      sKeys.put("layout/register_fragment_0", R.layout.register_fragment);
      sKeys.put("layout/relate_article_fragment_0", R.layout.relate_article_fragment);
      sKeys.put("layout/relate_article_item_0", R.layout.relate_article_item);
      sKeys.put("layout/relate_reference_fragment_0", R.layout.relate_reference_fragment);
      sKeys.put("layout/resolution_detail_fragment_0", R.layout.resolution_detail_fragment);
      sKeys.put("layout/resolution_fragment_0", R.layout.resolution_fragment);
      sKeys.put("layout/resolution_item_0", R.layout.resolution_item);
      sKeys.put("layout/revision_act_fragment_0", R.layout.revision_act_fragment);
      sKeys.put("layout/revision_article_fragment_0", R.layout.revision_article_fragment);
      sKeys.put("layout/revision_detail_item_0", R.layout.revision_detail_item);
      sKeys.put("layout/revision_detail_old_item_0", R.layout.revision_detail_old_item);
      sKeys.put("layout/revision_item_0", R.layout.revision_item);
      sKeys.put("layout/save_post_fragment_0", R.layout.save_post_fragment);
      sKeys.put("layout/search_act_item_0", R.layout.search_act_item);
      sKeys.put("layout/search_article_item_0", R.layout.search_article_item);
      sKeys.put("layout/search_default_word_item_0", R.layout.search_default_word_item);
      sKeys.put("layout/search_post_tag_item_0", R.layout.search_post_tag_item);
      sKeys.put("layout/swipe_refresh_recyclerview_resource_0", R.layout.swipe_refresh_recyclerview_resource);
      sKeys.put("layout/sync_db_data_item_0", R.layout.sync_db_data_item);
      sKeys.put("layout/user_achievements_fragment_0", R.layout.user_achievements_fragment);
      sKeys.put("layout/user_info_fragment_0", R.layout.user_info_fragment);
      sKeys.put("layout/user_invite_fragment_0", R.layout.user_invite_fragment);
      sKeys.put("layout/user_note_item_0", R.layout.user_note_item);
      sKeys.put("layout/user_order_fragment_0", R.layout.user_order_fragment);
      sKeys.put("layout/user_profile_dialog_0", R.layout.user_profile_dialog);
      sKeys.put("layout/user_setting_dialog_0", R.layout.user_setting_dialog);
      sKeys.put("layout/vocabulary_header_item_0", R.layout.vocabulary_header_item);
      sKeys.put("layout/vocabulary_item_0", R.layout.vocabulary_item);
      sKeys.put("layout/wish_fragment_0", R.layout.wish_fragment);
    }
  }
}

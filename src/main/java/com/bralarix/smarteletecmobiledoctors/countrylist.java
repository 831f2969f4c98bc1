/*
 * Shows a searchable list of countries with their international dialling codes, as a fragment
 * hosted by MainActivity. onCreateView inflates the layout, sets the host's action bar title,
 * turns on the options menu and rewrites nine integer flags in the "back" preferences file.
 * onViewCreated then binds a fixed array of "name code" strings to the ListView through an
 * ArrayAdapter. It also attaches a TextWatcher so that every edit of the search field re-runs the
 * adapter's filter. The view lookups use getView(), which only returns a view once onCreateView
 * has returned it, so the list setup has to stay in onViewCreated rather than move earlier.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * The host must be MainActivity: onCreateView casts getActivity() to it to set the title, so
 * attaching this fragment to any other activity throws a ClassCastException before the layout is
 * returned.
 */
public class countrylist extends Fragment {

    private static String url = "http://service.example/admin/web_services/get_countries";
    private static String callCentersUrl = "http://service.example/admin/web_services/get_call_centers";
    private static final String TAG_CODE = "code";
    private static final String TAG_ID = "id";

    private static final String TAG_TIME = "time";
    private static final String TAG_NUMBER = "number";
    private static final String TAG_CONTACTS= "oResult";
    private static final String TAG_IDD = "id";
    private static final String TAG_NAME = "name";
    private static String TAG_FLAG= "flag";
    private static final String TAG_COUNTRIES="countryl";
    /**
     * Replaced by a new empty list in each onCreateView call, so nothing put here outlives a
     * rebuild of the fragment's view, for example after returning from the back stack.
     */
    ArrayList<HashMap<String, String>> contactList;
    ArrayList<HashMap<String, String>> countryList;

    /**
     * Also re-created empty in onCreateView, before the title is set; like contactList, its
     * contents are tied to the current view rather than to the fragment instance.
     */
    ArrayList<HashMap<String, String>> countrylList;

    EditText inputSearch;
    /**
     * Assigned in onViewCreated and read again by the TextWatcher on every keystroke, so the
     * watcher always filters whichever adapter this field holds at that moment, not a copy taken
     * when the watcher was created.
     */
    ArrayAdapter<String> adapter;
    private ProgressDialog pDialog;
    private static final String TAG_COUNTRY="country";
    AlertDialog.Builder builder;
    AlertDialog dialog;
    ListView secondaryListView;
    // contacts JSONArray
    JSONArray countryl = null;
    JSONArray contacts = null;
    SearchView mSearchView;
    String countriesJson = "[" +
            "{'id':'1','country':'Abkhazia','code':'7840'}," +
            "{'id':'2','country':'Afghanistan','code':'93'}," +
            "{'id':'3','country':'Albania','code':'355'}," +
            "{'id':'4','country':'Algeria','code':'213'}," +
            "{'id':'5','country':'American Samoa','code':'1684'}," +
            "{'id':'6','country':'ANAC Satellite','code':'857'}," +
            "{'id':'7','country':'Andorra','code':'376'}," +
            "{'id':'8','country':'Angola','code':'244'}," +
            "{'id':'9','country':'Anguilla','code':'1264'}," +
            "{'id':'10','country':'Antigua and Barbuda','code':'1268'}," +
            "{'id':'11','country':'Argentina','code':'54'}," +
            "{'id':'12','country':'Armenia','code':'374'}," +
            "{'id':'13','country':'Aruba','code':'297'}," +
            "{'id':'14','country':'Ascension','code':'247'}," +
            "{'id':'15','country':'Australia','code':'61'}," +
            "{'id':'16','country':'Australian External Territories','code':'672'}," +
            "{'id':'17','country':'Austria','code':'43'}," +
            "{'id':'18','country':'Azerbaijan','code':'994'}," +
            "{'id':'19','country':'Bahamas','code':'1242'}," +
            "{'id':'20','country':'Bahrain','code':'973'}," +
            "{'id':'21','country':'Bangladesh','code':'880'}," +
            "{'id':'22','country':'Barbados','code':'1246'}," +
            "{'id':'23','country':'Barbuda','code':'1268'}," +
            "{'id':'24','country':'Belarus','code':'375'}," +
            "{'id':'25','country':'Belgium','code':'32'}," +
            "{'id':'26','country':'Belize','code':'501'}," +
            "{'id':'27','country':'Benin','code':'229'}," +
            "{'id':'28','country':'Bermuda','code':'1441'}," +
            "{'id':'29','country':'Bhutan','code':'975'}," +
            "{'id':'30','country':'Bolivia','code':'591'}," +
            "{'id':'31','country':'Bosnia and Herzegovina','code':'387'}," +
            "{'id':'32','country':'Botswana','code':'267'}," +
            "{'id':'33','country':'Brazil','code':'55'}," +
            "{'id':'34','country':'British Indian Ocean Territory','code':'246'}," +
            "{'id':'35','country':'British Virgin Islands','code':'1284'}," +
            "{'id':'36','country':'Brunei','code':'673'}," +
            "{'id':'37','country':'Bulgaria','code':'359'}," +
            "{'id':'38','country':'Burkina Faso','code':'226'}," +
            "{'id':'39','country':'Burundi','code':'257'}," +
            "{'id':'40','country':'Cambodia','code':'855'}," +
            "{'id':'41','country':'Cameroon','code':'237'}," +
            "{'id':'42','country':'Canada','code':'1'}," +
            "{'id':'43','country':'Cape Verde','code':'238'}," +
            "{'id':'44','country':'Cayman Islands','code':'1345'}," +
            "{'id':'45','country':'Central African Republic','code':'236'}," +
            "{'id':'46','country':'Chad','code':'235'}," +
            "{'id':'47','country':'Chatham Island (New Zealand)','code':'64'}," +
            "{'id':'48','country':'Chile','code':'56'}," +
            "{'id':'49','country':'China','code':'86'}," +
            "{'id':'50','country':'Christmas Island','code':'61'}," +
            "{'id':'51','country':'Cocos-Keeling Islands','code':'61'}," +
            "{'id':'52','country':'Colombia','code':'57'}," +
            "{'id':'53','country':'Comoros','code':'269'}," +
            "{'id':'54','country':'Congo','code':'242'}," +
            "{'id':'55','country':'Congo - Brazzaville','code':'242'}," +
            "{'id':'56','country':'Congo, Dem. Rep. of (Zaire)','code':'243'}," +
            "{'id':'57','country':'Congo - Kinshasa','code':'243'}," +
            "{'id':'58','country':'Cook Islands','code':'682'}," +
            "{'id':'59','country':'Costa Rica','code':'506'}," +
            "{'id':'60','country':'Ivory Coast','code':'225'}," +
            "{'id':'61','country':'Croatia','code':'385'}," +
            "{'id':'62','country':'Cuba','code':'53'}," +
            "{'id':'63','country':'Cuba (Guantanamo Bay)','code':'5399'}," +
            "{'id':'64','country':'Cura\u00e7ao','code':'599'}," +
            "{'id':'65','country':'Cyprus','code':'357'}," +
            "{'id':'66','country':'Czech Republic','code':'420'}," +
            "{'id':'67','country':'Denmark','code':'45'}," +
            "{'id':'68','country':'Diego Garcia','code':'246'}," +
            "{'id':'69','country':'Djibouti','code':'253'}," +
            "{'id':'70','country':'Dominica','code':'1767'}," +
            "{'id':'71','country':'Dominican Republic','code':'1809'}," +
            "{'id':'72','country':'East Timor','code':'670'}," +
            "{'id':'73','country':'Easter Island','code':'56'}," +
            "{'id':'74','country':'Ecuador','code':'593'}," +
            "{'id':'75','country':'Egypt','code':'20'}," +
            "{'id':'76','country':'El Salvador','code':'503'}," +
            "{'id':'79','country':'Equatorial Guinea','code':'240'}," +
            "{'id':'80','country':'Eritrea','code':'291'}," +
            "{'id':'81','country':'Estonia','code':'372'}," +
            "{'id':'82','country':'Ethiopia','code':'251'}," +
            "{'id':'83','country':'Falkland Islands','code':'500'}," +
            "{'id':'84','country':'Faroe Islands','code':'298'}," +
            "{'id':'85','country':'Fiji','code':'679'}," +
            "{'id':'86','country':'Finland','code':'358'}," +
            "{'id':'87','country':'France','code':'33'}," +
            "{'id':'88','country':'French Antilles','code':'596'}," +
            "{'id':'89','country':'French Guiana','code':'594'}," +
            "{'id':'90','country':'French Polynesia','code':'689'}," +
            "{'id':'91','country':'Gabon','code':'241'}," +
            "{'id':'92','country':'Gambia','code':'220'}," +
            "{'id':'93','country':'Georgia','code':'995'}," +
            "{'id':'94','country':'Germany','code':'49'}," +
            "{'id':'95','country':'Ghana','code':'233'}," +
            "{'id':'96','country':'Gibraltar','code':'350'}," +
            "{'id':'99','country':'Greece','code':'30'}," +
            "{'id':'100','country':'Greenland','code':'299'}," +
            "{'id':'101','country':'Grenada','code':'1473'}," +
            "{'id':'102','country':'Guadeloupe','code':'590'}," +
            "{'id':'103','country':'Guam','code':'1671'}," +
            "{'id':'104','country':'Guantanamo Bay','code':'5399'}," +
            "{'id':'105','country':'Guatemala','code':'502'}," +
            "{'id':'106','country':'Guinea','code':'224'}," +
            "{'id':'107','country':'Guinea-Bissau','code':'245'}," +
            "{'id':'108','country':'Guyana','code':'592'}," +
            "{'id':'109','country':'Haiti','code':'509'}," +
            "{'id':'110','country':'Honduras','code':'504'}," +
            "{'id':'111','country':'Hong Kong','code':'852'}," +
            "{'id':'112','country':'Hungary','code':'36'}," +
            "{'id':'113','country':'Iceland','code':'354'}," +
            "{'id':'115','country':'India','code':'91'}," +
            "{'id':'116','country':'Indonesia','code':'62'}," +
            "{'id':'117','country':'Inmarsat SNAC','code':'870'}," +
            "{'id':'120','country':'Iran','code':'98'}," +
            "{'id':'121','country':'Iraq','code':'964'}," +
            "{'id':'122','country':'Ireland','code':'353'}," +
            "{'id':'124','country':'Israel','code':'972'}," +
            "{'id':'125','country':'Italy','code':'39'}," +
            "{'id':'126','country':'Jamaica','code':'1876'}," +
            "{'id':'127','country':'Japan','code':'81'}," +
            "{'id':'128','country':'Jordan','code':'962'}," +
            "{'id':'129','country':'Kazakhstan','code':'76'}," +
            "{'id':'130','country':'Kenya','code':'254'}," +
            "{'id':'131','country':'Kiribati','code':'686'}," +
            "{'id':'132','country':'North Korea','code':'850'}," +
            "{'id':'133','country':'South Korea','code':'82'}," +
            "{'id':'134','country':'Kuwait','code':'965'}," +
            "{'id':'135','country':'Kyrgyzstan','code':'996'}," +
            "{'id':'136','country':'Laos','code':'856'}," +
            "{'id':'137','country':'Latvia','code':'371'}," +
            "{'id':'138','country':'Lebanon','code':'961'}," +
            "{'id':'139','country':'Lesotho','code':'266'}," +
            "{'id':'140','country':'Liberia','code':'231'}," +
            "{'id':'141','country':'Libya','code':'218'}," +
            "{'id':'142','country':'Liechtenstein','code':'423'}," +
            "{'id':'143','country':'Lithuania','code':'370'}," +
            "{'id':'144','country':'Luxembourg','code':'352'}," +
            "{'id':'145','country':'Macau SAR China','code':'853'}," +
            "{'id':'146','country':'Macedonia','code':'389'}," +
            "{'id':'147','country':'Madagascar','code':'261'}," +
            "{'id':'148','country':'Malawi','code':'265'}," +
            "{'id':'149','country':'Malaysia','code':'60'}," +
            "{'id':'150','country':'Maldives','code':'960'}," +
            "{'id':'151','country':'Mali','code':'223'}," +
            "{'id':'152','country':'Malta','code':'356'}," +
            "{'id':'153','country':'Marshall Islands','code':'692'}," +
            "{'id':'154','country':'Martinique','code':'596'}," +
            "{'id':'155','country':'Mauritania','code':'222'}," +
            "{'id':'156','country':'Mauritius','code':'230'}," +
            "{'id':'157','country':'Mayotte','code':'262'}," +
            "{'id':'158','country':'Mexico','code':'52'}," +
            "{'id':'159','country':'Micronesia','code':'691'}," +
            "{'id':'160','country':'Midway Island','code':'1808'}," +
            "{'id':'161','country':'Moldova','code':'373'}," +
            "{'id':'162','country':'Monaco','code':'377'}," +
            "{'id':'163','country':'Mongolia','code':'976'}," +
            "{'id':'164','country':'Montenegro','code':'382'}," +
            "{'id':'165','country':'Montserrat','code':'1664'}," +
            "{'id':'166','country':'Morocco','code':'212'}," +
            "{'id':'167','country':'Mozambique','code':'258'}," +
            "{'id':'168','country':'Myanmar','code':'95'}," +
            "{'id':'169','country':'Namibia','code':'264'}," +
            "{'id':'170','country':'Nauru','code':'674'}," +
            "{'id':'171','country':'Nepal','code':'977'}," +
            "{'id':'172','country':'Netherlands','code':'31'}," +
            "{'id':'173','country':'Netherlands Antilles','code':'599'}," +
            "{'id':'174','country':'Nevis','code':'1869'}," +
            "{'id':'175','country':'New Caledonia','code':'687'}," +
            "{'id':'176','country':'New Zealand','code':'64'}," +
            "{'id':'177','country':'Nicaragua','code':'505'}," +
            "{'id':'178','country':'Niger','code':'227'}," +
            "{'id':'179','country':'Nigeria','code':'234'}," +
            "{'id':'180','country':'Niue','code':'683'}," +
            "{'id':'181','country':'Norfolk Island','code':'672'}," +
            "{'id':'182','country':'Northern Mariana Islands','code':'1670'}," +
            "{'id':'183','country':'Norway','code':'47'}," +
            "{'id':'184','country':'Oman','code':'968'}," +
            "{'id':'185','country':'Pakistan','code':'92'}," +
            "{'id':'186','country':'Palau','code':'680'}," +
            "{'id':'187','country':'Palestinian territories','code':'970'}," +
            "{'id':'188','country':'Panama','code':'507'}," +
            "{'id':'189','country':'Papua New Guinea','code':'675'}," +
            "{'id':'190','country':'Paraguay','code':'595'}," +
            "{'id':'191','country':'Peru','code':'51'}," +
            "{'id':'192','country':'Philippines','code':'63'}," +
            "{'id':'193','country':'Poland','code':'48'}," +
            "{'id':'194','country':'Portugal','code':'351'}," +
            "{'id':'195','country':'Puerto Rico','code':'1787'}," +
            "{'id':'196','country':'Qatar','code':'974'}," +
            "{'id':'197','country':'R\u00e9union','code':'262'}," +
            "{'id':'198','country':'Romania','code':'40'}," +
            "{'id':'199','country':'Russia','code':'7'}," +
            "{'id':'200','country':'Rwanda','code':'250'}," +
            "{'id':'201','country':'Saint Barth\u00e9lemy','code':'590'}," +
            "{'id':'202','country':'Saint Helena','code':'290'}," +
            "{'id':'203','country':'Saint Kitts and Nevis','code':'1869'}," +
            "{'id':'204','country':'Saint Lucia','code':'1758'}," +
            "{'id':'205','country':'Saint Martin','code':'590'}," +
            "{'id':'206','country':'Saint Pierre and Miquelon','code':'508'}," +
            "{'id':'207','country':'Saint Vincent and the Grenadines','code':'1784'}," +
            "{'id':'208','country':'Samoa','code':'685'}," +
            "{'id':'209','country':'San Marino','code':'378'}," +
            "{'id':'210','country':'S\u00e3o Tom\u00e9 and Pr\u00edncipe','code':'239'}," +
            "{'id':'211','country':'Saudi Arabia','code':'966'}," +
            "{'id':'212','country':'Senegal','code':'221'}," +
            "{'id':'213','country':'Serbia','code':'381'}," +
            "{'id':'214','country':'Seychelles','code':'248'}," +
            "{'id':'215','country':'Sierra Leone','code':'232'}," +
            "{'id':'216','country':'Singapore','code':'65'}," +
            "{'id':'217','country':'Sint Maarten','code':'599'}," +
            "{'id':'218','country':'Slovakia','code':'421'}," +
            "{'id':'219','country':'Slovenia','code':'386'}," +
            "{'id':'220','country':'Solomon Islands','code':'677'}," +
            "{'id':'221','country':'Somalia','code':'252'}," +
            "{'id':'222','country':'South Africa','code':'27'}," +
            "{'id':'223','country':'South Georgia and the South Sand','code':'500'}," +
            "{'id':'224','country':'Spain','code':'34'}," +
            "{'id':'225','country':'Sri Lanka','code':'94'}," +
            "{'id':'226','country':'Sudan','code':'249'}," +
            "{'id':'227','country':'Suriname','code':'597'}," +
            "{'id':'228','country':'Swaziland','code':'268'}," +
            "{'id':'229','country':'Sweden','code':'46'}," +
            "{'id':'230','country':'Switzerland','code':'41'}," +
            "{'id':'231','country':'Syria','code':'963'}," +
            "{'id':'232','country':'Taiwan','code':'886'}," +
            "{'id':'233','country':'Tajikistan','code':'992'}," +
            "{'id':'234','country':'Tanzania','code':'255'}," +
            "{'id':'235','country':'Thailand','code':'66'}," +
            "{'id':'237','country':'Timor-Leste','code':'670'}," +
            "{'id':'238','country':'Togo','code':'228'}," +
            "{'id':'239','country':'Tokelau','code':'690'}," +
            "{'id':'240','country':'Tonga','code':'676'}," +
            "{'id':'241','country':'Trinidad and Tobago','code':'1868'}," +
            "{'id':'242','country':'Tunisia','code':'216'}," +
            "{'id':'243','country':'Turkey','code':'90'}," +
            "{'id':'244','country':'Turkmenistan','code':'993'}," +
            "{'id':'245','country':'Turks and Caicos Islands','code':'1649'}," +
            "{'id':'246','country':'Tuvalu','code':'688'}," +
            "{'id':'247','country':'Uganda','code':'256'}," +
            "{'id':'248','country':'Ukraine','code':'380'}," +
            "{'id':'249','country':'United Arab Emirates','code':'971'}," +
            "{'id':'250','country':'United Kingdom','code':'44'}," +
            "{'id':'251','country':'United States','code':'1'}," +
            "{'id':'253','country':'Uruguay','code':'598'}," +
            "{'id':'254','country':'U.S. Virgin Islands','code':'1340'}," +
            "{'id':'255','country':'Uzbekistan','code':'998'}," +
            "{'id':'256','country':'Vanuatu','code':'678'}," +
            "{'id':'257','country':'Vatican','code':'39066'}," +
            "{'id':'258','country':'Venezuela','code':'58'}," +
            "{'id':'259','country':'Vietnam','code':'84'}," +
            "{'id':'260','country':'Wake Island','code':'1808'}," +
            "{'id':'261','country':'Wallis and Futuna','code':'681'}," +
            "{'id':'262','country':'Yemen','code':'967'}," +
            "{'id':'263','country':'Zambia','code':'260'}," +
            "{'id':'264','country':'Zanzibar','code':'255'}," +
            "{'id':'265','country':'Zimbabwe','code':'263'}" +
            "]";

    /**
     * Bound to the R.id.list view of the inflated layout in onViewCreated; it stays null until
     * then.
     */
    private ListView countryListView;

    /**
     * Passing false as attachToRoot is required because the fragment framework adds the returned
     * view to the container itself. If the view were attached here as well, that later add would
     * fail because the view already has a parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout.
        View view = inflater.inflate(R.layout.countrylist, container, false);
        // intialize some data
        countrylList = new ArrayList<HashMap<String, String>>();

        ((MainActivity) getActivity()).setActionBarTitle("Select Country");
        // This call is what makes the framework invoke onCreateOptionsMenu below. Without it the
        // global menu items would never be added for this screen, and onOptionsItemSelected would
        // not be reached for them either.
        setHasOptionsMenu(true);

        // Re-created on every view creation alongside countrylList, so any earlier contents are
        // dropped each time the screen is rebuilt.
        contactList = new ArrayList<HashMap<String, String>>();
        // The "back" file is opened in MODE_PRIVATE, so only this app's own code reads the flags
        // written below.
        SharedPreferences pr = getActivity().getSharedPreferences("back", Context.MODE_PRIVATE);
        // Each line opens its own Editor, and commit() writes synchronously before returning. The
        // nine values are therefore stored one after another on the calling thread, which is the
        // UI thread during onCreateView.
        pr.edit().putInt("home", 0).commit();
        pr.edit().putInt("appo", 0).commit();
        pr.edit().putInt("record", 0).commit();
        pr.edit().putInt("alerts", 0).commit();
        pr.edit().putInt("resources", 0).commit();
        pr.edit().putInt("deals", 0).commit();
        pr.edit().putInt("about", 0).commit();
        pr.edit().putInt("profile", 0).commit();
        // Set last and set to 1 while the eight keys above are set to 0. After this view is
        // created, "moreinfo" is the only one of these nine keys holding 1, whatever values
        // earlier screens left in the file.
        pr.edit().putInt("moreinfo", 1).commit();
        // Return the inflated view.
        return view;
    }

    /**
     * Runs right after onCreateView returns its view, so getView() is non-null here and already
     * holds the inflated countrylist layout.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base Fragment call comes first, before any of this fragment's own view setup.
        super.onViewCreated(view, savedInstanceState);

        // Listview Data
        String[] country =  {"Abkhazia 7840",
                "Afghanistan 93",
                "Albania 355",
                "Algeria 213",
                "American Samoa 1684" ,
                "ANAC Satellite 857" ,
                "Andorra 376" ,
                "Angola 244" ,
                "Anguilla 1264" ,
                "Antigua and Barbuda 1268" ,
                "Argentina 54" ,
                "Armenia 374" ,
                "Aruba 297" ,
                "Ascension 247" ,
                "Australia 61" ,
                "Australian External Territories 672" ,
                "Austria 43" ,
                "Azerbaijan 994" ,
                "Bahamas 1242" ,
                "Bahrain 973" ,
                "Bangladesh 880" ,
                "Barbados 1246" ,
                "Barbuda 1268" ,
                "Belarus 375" ,
                "Belgium 32" ,
                "Belize 501" ,
                "Benin 229" ,
                "Bermuda 1441" ,
                "Bhutan 975" ,
                "Bolivia 591" ,
                "Bosnia and Herzegovina 387" ,
                "Botswana 267" ,
                "Brazil 55" ,
                "British Indian Ocean Territory 246" ,
                "British Virgin Islands 1284" ,
                "Brunei 673" ,
                "Bulgaria 359" ,
                "Burkina Faso 226" ,
                "Burundi 257" ,
                "Cambodia 855" ,
                "Cameroon 237" ,
                "Canada 1" ,
                "Cape Verde 238" ,
                "Cayman Islands 1345" ,
                "Central African Republic 236" ,
                "Chad 235" ,
                "Chatham Island (New Zealand) 64" ,
                "Chile 56" ,
                "China 86" ,
                "Christmas Island 61" ,
                "Cocos-Keeling Islands 61" ,
                "Colombia 57" ,
                "Comoros 269" ,
                "Congo 242" ,
                "Congo - Brazzaville 242" ,
                "Congo, Dem. Rep. of (Zaire) 243" ,
                "Congo - Kinshasa 243" ,
                "Cook Islands 682" ,
                "Costa Rica 506" ,
                "Ivory Coast 225" ,
                "Croatia 385" ,
                "Cuba 53" ,
                "Cuba (Guantanamo Bay) 5399" ,
                "Cura\u00e7ao 599" ,
                "Cyprus 357" ,
                "Czech Republic 420" ,
                "Denmark 45" ,
                "Diego Garcia 246" ,
                "Djibouti 253" ,
                "Dominica 1767" ,
                "Dominican Republic 1809" ,
                "East Timor 670" ,
                "Easter Island 56" ,
                "Ecuador 593" ,
                "Egypt 20" ,
                "El Salvador 503" ,
                "Equatorial Guinea 240" ,
                "Eritrea 291" ,
                "Estonia 372" ,
                "Ethiopia 251" ,
                "Falkland Islands 500" ,
                "Faroe Islands 298" ,
                "Fiji 679" ,
                "Finland 358" ,
                "France 33" ,
                "French Antilles 596" ,
                "French Guiana 594 " ,
                "French Polynesia 689" ,
                "Gabon 241" ,
                "Gambia 220" ,
                "Georgia 995" ,
                "Germany 49" ,
                "Ghana 233" ,
                "Gibraltar 350 " ,
                "Greece 30" ,
                "Greenland 299" ,
                "Grenada 1473" ,
                "Guadeloupe 590" ,
                "Guam 1671" ,
                "Guantanamo Bay 5399" ,
                "Guatemala 502" ,
                "Guinea 224" ,
                "Guinea-Bissau 245" ,
                "Guyana 592" ,
                "Haiti 509" ,
                "Honduras 504" ,
                "Hong Kong 852" ,
                "Hungary 36" ,
                "Iceland 354" ,
                "India 91" ,
                "Indonesia 62" ,
                "Inmarsat SNAC 870" ,
                "Iran 98" ,
                "Iraq 964" ,
                "Ireland 353" ,
                "Israel 972" ,
                "Italy 39" ,
                "Jamaica 1876" ,
                "Japan 81" ,
                "Jordan 962" ,
                "Kazakhstan 76" ,
                "Kenya 254" ,
                "Kiribati 686" ,
                "North Korea 850" ,
                "South Korea 82" ,
                "Kuwait 965" ,
                "Kyrgyzstan 996" ,
                "Laos 856" ,
                "Latvia 371" ,
                "Lebanon 961" ,
                "Lesotho 266" ,
                "Liberia 231" ,
                "Libya 218" ,
                "Liechtenstein 423" ,
                "Lithuania 370" ,
                "Luxembourg 352" ,
                "Macau SAR China 853" ,
                "Macedonia 389" ,
                "Madagascar 261" ,
                "Malawi 265 " ,
                "Malaysia 60" ,
                "Maldives 960" ,
                "Mali 223" ,
                "Malta 356" ,
                "Marshall Islands 692" ,
                "Martinique 596 " ,
                "Mauritania 222" ,
                "Mauritius 230" ,
                "Mayotte 262" ,
                "Mexico 52" ,
                "Micronesia 691" ,
                "Midway Island 1808" ,
                "Moldova 373" ,
                "Monaco 377" ,
                "Mongolia 976" ,
                "Montenegro 382" ,
                "Montserrat 1664" ,
                "Morocco 212" ,
                "Mozambique 258" ,
                "Myanmar 95" ,
                "Namibia 264" ,
                "Nauru 674" ,
                "Nepal 977" ,
                "Netherlands 31" ,
                "Netherlands Antilles 599" ,
                "Nevis 1869" ,
                "New Caledonia 687" ,
                "New Zealand 64" ,
                "Nicaragua 505" ,
                "Niger 227" ,
                "Nigeria 234" ,
                "Niue 683" ,
                "Norfolk Island 672" ,
                "Northern Mariana Islands 1670 " ,
                "Norway 47" ,
                "Oman 968" ,
                "Pakistan 92" ,
                "Palau 680" ,
                "Palestinian territories 970" ,
                "Panama 507" ,
                "Papua New Guinea 675" ,
                "Paraguay 595" ,
                "Peru 51" ,
                "Philippines 63" ,
                "Poland 48" ,
                "Portugal 351" ,
                "Puerto Rico 1787" ,
                "Qatar 974" ,
                "R\u00e9union 262" ,
                "Romania 40" ,
                "Russia 7" ,
                "Rwanda 250" ,
                "Saint Barth\u00e9lemy 590" ,
                "Saint Helena 290" ,
                "Saint Kitts and Nevis 1869" ,
                "Saint Lucia 1758" ,
                "Saint Martin 590" ,
                "Saint Pierre and Miquelon 508" ,
                "Saint Vincent and the Grenadines 1784" ,
                "Samoa 685" ,
                "San Marino 378" ,
                "S\u00e3o Tom\u00e9 and Pr\u00edncipe 239" ,
                "Saudi Arabia 966" ,
                "Senegal 221" ,
                "Serbia 381" ,
                "Seychelles 248" ,
                "Sierra Leone 232" ,
                "Singapore 65" ,
                "Sint Maarten 599" ,
                "Slovakia 421" ,
                "Slovenia 386" ,
                "Solomon Islands 677" ,
                "Somalia 252" ,
                "South Africa 27" ,
                "South Georgia and the South Sand 500" ,
                "Spain 34" ,
                "Sri Lanka 94" ,
                "Sudan 249" ,
                "Suriname 597" ,
                "Swaziland 268" ,
                "Sweden 46" ,
                "Switzerland 41" ,
                "Syria 963" ,
                "Taiwan 886" ,
                "Tajikistan 992" ,
                "Tanzania 255" ,
                "Thailand 66" ,
                "Timor-Leste 670" ,
                "Togo 228" ,
                "Tokelau 690" ,
                "Tonga 676" ,
                "Trinidad and Tobago 1868" ,
                "Tunisia 216" ,
                "Turkey 90" ,
                "Turkmenistan 993" ,
                "Turks and Caicos Islands 1649" ,
                "Tuvalu 688" ,
                "Uganda 256" ,
                "Ukraine 380" ,
                "United Arab Emirates 971" ,
                "United Kingdom 44" ,
                "United States 1" ,
                "Uruguay 598" ,
                "U.S. Virgin Islands 1340" ,
                "Uzbekistan 998" ,
                "Vanuatu 678" ,
                "Vatican 39066" ,
                "Venezuela 58" ,
                "Vietnam 84" ,
                "Wake Island 1808" ,
                "Wallis and Futuna 681" ,
                "Yemen 967" ,
                "Zambia 260" ,
                "Zanzibar 255" ,
                "Zimbabwe 263"};

        // R.id.list and R.id.inputSearch must both exist in R.layout.countrylist. If either is
        // missing, findViewById returns null and the setAdapter or addTextChangedListener call
        // below throws a NullPointerException.
        countryListView = (ListView) getView().findViewById(R.id.list);
        // The EditText found here is the only input that drives filtering; the SearchView field is
        // not connected to the list in this method.
        inputSearch = (EditText) getView().findViewById(R.id.inputSearch);

        // create the list adapter
        adapter = new ArrayAdapter<String>(getActivity(), R.layout.list_itemb, R.id.product_name, country);

        // set the list adapter
        countryListView.setAdapter(adapter);

        // Only onTextChanged does any work. Typing, deleting and pasting each report the field's
        // full current text there, so the filter always sees the whole query rather than just the
        // last change.
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // ArrayAdapter's default filter lower-cases both sides. It keeps an entry if the
                // whole text starts with the query, or if any space-separated word does. For
                // example, "ger" keeps "Germany 49" but not "Algeria 213" or "Niger 227". A query
                // of "44" keeps "United Kingdom 44". A query of "1" keeps "Canada 1", "United
                // States 1" and every code beginning with 1, such as "Bahamas 1242". Filtering
                // runs on a worker thread and the results arrive later on the UI thread. An empty
                // query brings back the full array.
                adapter.getFilter().filter(cs);
            }

            // Required by the TextWatcher interface. There is nothing to do before a change, since
            // onTextChanged already receives the complete new text.
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            // Also left empty because onTextChanged has already started the filter for this edit.
            // Filtering here as well would run each query twice.
            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    /**
     * Called only because setHasOptionsMenu(true) was set in onCreateView. The items from
     * R.menu.global are added to the host activity's menu while this fragment is showing.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The items are inflated into the menu the framework passes in, so they appear next to any
        // items the activity or other fragments contribute, and they disappear when this fragment
        // leaves.
        inflater.inflate(R.menu.global, menu);

    }

    /**
     * This fragment handles no menu item itself. Every selection, including those from the global
     * menu added above, goes straight to the base implementation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The base Fragment returns false, so a selected item counts as not handled here and the
        // framework keeps offering it to other handlers.
        return super.onOptionsItemSelected(item);
    }



}

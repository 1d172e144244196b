/*
 * Builds a fixed catalogue of 99 news sources and narrows it to the ones the user picked.
 * buildSources empties one static list, refills it with a NamedEntry per source in a fixed order,
 * and returns that same list object. getAllSources hands that list straight back.
 * getSelectedSources reads the private preferences file named "list" and copies out only the
 * entries whose lowercased key is stored there, falling back to the full list when none match. No
 * call order is required, but every call to either public method rebuilds the shared list, so a
 * list obtained earlier from getAllSources is emptied and refilled with new entry objects.
 */
package com.va.nz.newspapers;

import android.content.Context;
import android.content.SharedPreferences;

import com.va.nz.R;
import com.va.nz.model.NamedEntry;

import java.util.ArrayList;

/**
 * Static catalogue of news sources. Each entry is a NamedEntry whose name is the display title,
 * key is the id matched against saved preferences, logo holds a drawable resource id for the
 * logo, and value holds the start URL.
 */
public class Newspapers {

    /**
     * The one list that buildSources clears, fills and returns. It is static and handed out
     * directly, so every caller shares it. A reference kept from getAllSources, or from
     * getSelectedSources in its fall-back case, sees its contents replaced on the next call to
     * either method. Code that must keep a stable set of entries has to copy this list first.
     */
    private static ArrayList<NamedEntry> sources = new ArrayList<>();

    /**
     * Selection rests on key presence alone: an entry is kept when the "list" preferences contain
     * its key in lowercase, whatever value or type is stored under that key. The kept entries stay
     * in catalogue order. When no key matches, as with an empty preferences file, the whole
     * catalogue is returned instead, so a user who has chosen nothing sees every source rather
     * than none.
     */
    public static ArrayList<NamedEntry> getSelectedSources(Context context) {
        // The file name "list" and MODE_PRIVATE tie this lookup to whatever code records the
        // choices. That code has to write each chosen source under its NamedEntry key in
        // lowercase, or this method finds nothing and falls back to the full catalogue.
        SharedPreferences listPreferences = context.getApplicationContext().getSharedPreferences("list", Context.MODE_PRIVATE);

        // This is the shared static list, just rebuilt, not a private copy; the loop below only
        // reads it.
        ArrayList<NamedEntry> newspapers = buildSources();
        // A fresh list, so a non-empty result is not cleared by later rebuilds of the shared list.
        // Its elements are the entry objects created by the build above.
        ArrayList<NamedEntry> selectedNewspapers = new ArrayList<>();

        // Walking the catalogue rather than the stored preference keys keeps the result in
        // catalogue order, and a stored key that matches no entry is never consulted.
        for (NamedEntry namedEntry : newspapers) {

            // contains compares the exact string, so the key is lowercased first. The entry keyed
            // "Dina Thanthi" is kept when the file holds "dina thanthi", space included, but a
            // stored "Dina Thanthi" with capitals would not match. Two catalogue keys that are
            // equal once lowercased would always be kept or dropped together.
            if (listPreferences.contains(namedEntry.getKey().toLowerCase()))
                selectedNewspapers.add(namedEntry);
        }

        // Empty means not one catalogue key was found. buildSources then runs a second time,
        // clearing and refilling the same shared list that newspapers points to. The caller
        // therefore gets that shared object holding new entry objects, the same result
        // getAllSources gives.
        if (selectedNewspapers.isEmpty())
            return buildSources();

        else return selectedNewspapers;
    }

    /**
     * Rebuilds the catalogue on every call and returns the static list itself. The result stays
     * stable only until the next call to this method or to getSelectedSources, since both refill
     * that object in place.
     */
    public static ArrayList<NamedEntry> getAllSources() {
        return buildSources();
    }

    /**
     * The order of the add calls below is the order every caller sees, including in the filtered
     * result of getSelectedSources. None of the four values is validated, so a repeated key or a
     * mistyped URL is stored as written.
     */
    private static ArrayList<NamedEntry> buildSources() {

        try {
            // Without the clear, each call would append another full set: the second call would
            // return 198 entries, and getSelectedSources would keep every chosen source twice.
            // Entries from the previous build leave this list here, though a filtered list built
            // from them earlier still holds them.
            sources.clear();

            // Each block follows the same four setters. logo receives an R.drawable id, so a
            // source added here needs a matching drawable resource or the build fails. value is
            // the URL passed on as the source address.
            NamedEntry namedEntry1 = new NamedEntry();
            // The title is in the source's own script while the key is a Latin spelling. Only the
            // key is used for selection, so a title can be edited freely, but editing a key makes
            // a stored choice for the old key match nothing.
            namedEntry1.setName("தினகரன்");
            namedEntry1.setKey("Dinakaran");
            // R.drawable.dinakaran is an int resource id fixed when the app is built, so the entry
            // holds a number to resolve against resources later, not an image.
            namedEntry1.setLogo(R.drawable.dinakaran);
            namedEntry1.setValue("http://m.dinakaran.com");
            // The list holds this object by reference, and NamedEntry has setters. Changing an
            // entry taken from a returned list therefore changes it for every holder of that list
            // until the next rebuild.
            sources.add(namedEntry1);

            NamedEntry namedEntry2 = new NamedEntry();
            namedEntry2.setName("தினமலர்");
            namedEntry2.setKey("Dinamalar");
            namedEntry2.setLogo(R.drawable.dinamalar);
            namedEntry2.setValue("http://m.dinamalar.com");
            sources.add(namedEntry2);

            NamedEntry namedEntry3 = new NamedEntry();
            namedEntry3.setName("தினத்தந்தி");
            namedEntry3.setKey("Dina Thanthi");
            namedEntry3.setLogo(R.drawable.dinathanthi);
            namedEntry3.setValue("http://m.dailythanthi.com");
            sources.add(namedEntry3);

            NamedEntry namedEntry4 = new NamedEntry();
            namedEntry4.setName("தினமணி");
            namedEntry4.setKey("Dinamani");
            namedEntry4.setLogo(R.drawable.dinamani);
            namedEntry4.setValue("http://www.dinamani.com");
            sources.add(namedEntry4);

            NamedEntry namedEntry5 = new NamedEntry();
            namedEntry5.setName("மாலை மலர்");
            namedEntry5.setKey("Maalai Malar");
            namedEntry5.setLogo(R.drawable.maalaimalar);
            namedEntry5.setValue("http://www.maalaimalar.com");
            sources.add(namedEntry5);

            NamedEntry namedEntry6 = new NamedEntry();
            namedEntry6.setName("ஒன்இந்தியா தமிழ்");
            namedEntry6.setKey("OneIndia Tamil");
            namedEntry6.setLogo(R.drawable.oneindiatamil);
            namedEntry6.setValue("http://www.tamil.oneindia.com");
            sources.add(namedEntry6);

            NamedEntry namedEntry7 = new NamedEntry();
            namedEntry7.setName("புதிய தலைமுறை");
            namedEntry7.setKey("Puthiya Thalaimurai");
            namedEntry7.setLogo(R.drawable.puthiyathalaimurai);
            namedEntry7.setValue("http://www.puthiyathalaimurai.tv");
            sources.add(namedEntry7);

            NamedEntry namedEntry8 = new NamedEntry();
            namedEntry8.setName("தமிழ் முரசு");
            namedEntry8.setKey("Tamil Murasu");
            namedEntry8.setLogo(R.drawable.tamilmurasu);
            namedEntry8.setValue("http://tamilmurasu.org");
            sources.add(namedEntry8);

            NamedEntry namedEntry9 = new NamedEntry();
            namedEntry9.setName("தினபூமி");
            namedEntry9.setKey("Thinaboomi");
            namedEntry9.setLogo(R.drawable.dinaboomi);
            namedEntry9.setValue("http://thinaboomi.com");
            sources.add(namedEntry9);

            NamedEntry namedEntry10 = new NamedEntry();
            namedEntry10.setName("பிபிசி தமிழ்");
            namedEntry10.setKey("BBC Tamil");
            namedEntry10.setLogo(R.drawable.bbctamil);
            namedEntry10.setValue("http://www.bbc.com/tamil");
            sources.add(namedEntry10);

            NamedEntry namedEntry11 = new NamedEntry();
            namedEntry11.setName("தினச்சுடர்");
            namedEntry11.setKey("Dinasudar");
            namedEntry11.setLogo(R.drawable.dinasudar);
            namedEntry11.setValue("http://www.dinasudar.co.in");
            sources.add(namedEntry11);

            NamedEntry namedEntry12 = new NamedEntry();
            namedEntry12.setName("கூகிள் தமிழ்");
            namedEntry12.setKey("Google Tamil");
            namedEntry12.setLogo(R.drawable.googletamil);
            // The address is one Java string including its query part. The & separators need no
            // escaping, and the whole string is stored as this entry's value.
            namedEntry12.setValue("http://news.google.co.in/?edchanged=1&ned=ta_in&authuser=0");
            sources.add(namedEntry12);

            NamedEntry namedEntry13 = new NamedEntry();
            namedEntry13.setName("தமிழ் ஹிந்து");
            namedEntry13.setKey("Tamil Hindu");
            // Drawable ids are separate from keys: this entry uses R.drawable.hindu, while the
            // entry keyed "The Hindu" uses R.drawable.thehindu. Each pairing has to stay as it is
            // for the two sources to show different logos.
            namedEntry13.setLogo(R.drawable.hindu);
            namedEntry13.setValue("http://tamil.thehindu.com");
            sources.add(namedEntry13);

            NamedEntry namedEntry14 = new NamedEntry();
            namedEntry14.setName("கூடல்");
            namedEntry14.setKey("Koodal");
            namedEntry14.setLogo(R.drawable.koodal);
            namedEntry14.setValue("http://www.koodal.com");
            sources.add(namedEntry14);

            NamedEntry namedEntry15 = new NamedEntry();
            namedEntry15.setName("A2Z தமிழ் நாடு");
            namedEntry15.setKey("A2Z TamilNadu");
            namedEntry15.setLogo(R.drawable.a2ztamilnadu);
            namedEntry15.setValue("http://www.a2ztamilnadu.com");
            sources.add(namedEntry15);

            NamedEntry namedEntry16 = new NamedEntry();
            namedEntry16.setName("மாலை முரசு");
            namedEntry16.setKey("Maalai Murasu");
            namedEntry16.setLogo(R.drawable.maalaimurasu);
            namedEntry16.setValue("http://www.malaimurasu.co");
            sources.add(namedEntry16);

            NamedEntry namedEntry17 = new NamedEntry();
            namedEntry17.setName("நக்கீரன்");
            namedEntry17.setKey("Nakkeeran");
            namedEntry17.setLogo(R.drawable.nakkheeran);
            // The value can be a deep page address rather than a site root; path and file name are
            // part of the single stored string.
            namedEntry17.setValue("http://www.nakkheeran.in/Users/frmMainNews.aspx");
            sources.add(namedEntry17);

            NamedEntry namedEntry18 = new NamedEntry();
            namedEntry18.setName("நியூஸ் 7");
            namedEntry18.setKey("News 7");
            namedEntry18.setLogo(R.drawable.news7);
            namedEntry18.setValue("http://www.ns7.tv/ta");
            sources.add(namedEntry18);

            NamedEntry namedEntry19 = new NamedEntry();
            namedEntry19.setName("என் தமிழ்");
            namedEntry19.setKey("NTamil");
            namedEntry19.setLogo(R.drawable.ntamil);
            namedEntry19.setValue("http://www.ntamil.com");
            sources.add(namedEntry19);

            NamedEntry namedEntry20 = new NamedEntry();
            namedEntry20.setName("செய்தி");
            namedEntry20.setKey("Seithy");
            namedEntry20.setLogo(R.drawable.seithy);
            namedEntry20.setValue("http://www.seithy.com");
            sources.add(namedEntry20);

            NamedEntry namedEntry21 = new NamedEntry();
            namedEntry21.setName("தமிழ் 24 செய்திகள்");
            namedEntry21.setKey("Tamil 24 News");
            namedEntry21.setLogo(R.drawable.tamil24news);
            namedEntry21.setValue("http://tamil24news.com/news");
            sources.add(namedEntry21);

            NamedEntry namedEntry22 = new NamedEntry();
            namedEntry22.setName("தமிழ் சி.என்.என்");
            namedEntry22.setKey("Tamil CNN");
            namedEntry22.setLogo(R.drawable.tamilcnn);
            namedEntry22.setValue("http://www.tamilcnn.org");
            sources.add(namedEntry22);

            NamedEntry namedEntry23 = new NamedEntry();
            namedEntry23.setName("தமிழ் சிகரம்");
            namedEntry23.setKey("Tamil Sigaram");
            namedEntry23.setLogo(R.drawable.tamilsigaram);
            namedEntry23.setValue("http://www.tamilsigaram.com");
            sources.add(namedEntry23);

            NamedEntry namedEntry24 = new NamedEntry();
            namedEntry24.setName("தமிழ் ஸ்டார்");
            namedEntry24.setKey("Tamil Star");
            namedEntry24.setLogo(R.drawable.tamilstar);
            namedEntry24.setValue("http://www.tamilstar.com");
            sources.add(namedEntry24);

            NamedEntry namedEntry25 = new NamedEntry();
            namedEntry25.setName("தமிழ் தாமரை");
            namedEntry25.setKey("Tamil Thamarai");
            namedEntry25.setLogo(R.drawable.thamarai);
            namedEntry25.setValue("http://tamilthamarai.com");
            sources.add(namedEntry25);

            NamedEntry namedEntry26 = new NamedEntry();
            namedEntry26.setName("தீக்கதிர்");
            namedEntry26.setKey("Theekkathir");
            namedEntry26.setLogo(R.drawable.theekkathir);
            namedEntry26.setValue("http://theekkathir.in");
            sources.add(namedEntry26);

            NamedEntry namedEntry27 = new NamedEntry();
            namedEntry27.setName("தூது ஆன்லைன்");
            namedEntry27.setKey("Thoothu Online");
            namedEntry27.setLogo(R.drawable.thoothuonline);
            namedEntry27.setValue("http://www.thoothuonline.com/");
            sources.add(namedEntry27);

            NamedEntry namedEntry28 = new NamedEntry();
            namedEntry28.setName("விகடன்");
            namedEntry28.setKey("Vikatan");
            namedEntry28.setLogo(R.drawable.vikatan);
            namedEntry28.setValue("http://www.vikatan.com/news");
            sources.add(namedEntry28);

            NamedEntry namedEntry29 = new NamedEntry();
            namedEntry29.setName("வெப்துனியா");
            namedEntry29.setKey("Webdunia");
            namedEntry29.setLogo(R.drawable.webdunia);
            namedEntry29.setValue("http://tamil.webdunia.com");
            sources.add(namedEntry29);

            // First block whose title and key are the same text. They are still two fields, so the
            // title could be changed alone without touching selection, which for this entry looks
            // up "aaj tak".
            NamedEntry namedEntry30 = new NamedEntry();
            namedEntry30.setName("Aaj Tak");
            namedEntry30.setKey("Aaj Tak");
            namedEntry30.setLogo(R.drawable.aajtak);
            namedEntry30.setValue("http://m.aajtak.in/");
            sources.add(namedEntry30);

            NamedEntry namedEntry31 = new NamedEntry();
            namedEntry31.setName("Amar Ujala");
            namedEntry31.setKey("Amar Ujala");
            namedEntry31.setLogo(R.drawable.amarujala);
            namedEntry31.setValue("http://m.amarujala.com");
            sources.add(namedEntry31);

            NamedEntry namedEntry32 = new NamedEntry();
            namedEntry32.setName("Dainik Bhaskar");
            namedEntry32.setKey("Dainik Bhaskar");
            namedEntry32.setLogo(R.drawable.dainikbhaskar);
            namedEntry32.setValue("http://m.bhaskar.com/");
            sources.add(namedEntry32);

            NamedEntry namedEntry33 = new NamedEntry();
            namedEntry33.setName("Dainik Jagran");
            namedEntry33.setKey("Dainik Jagran");
            namedEntry33.setLogo(R.drawable.dainikjagran);
            namedEntry33.setValue("http://m.jagran.com/");
            sources.add(namedEntry33);

            NamedEntry namedEntry34 = new NamedEntry();
            namedEntry34.setName("Live Hindustan");
            namedEntry34.setKey("Live Hindustan");
            namedEntry34.setLogo(R.drawable.livehindustan);
            namedEntry34.setValue("http://m.livehindustan.com/");
            sources.add(namedEntry34);

            NamedEntry namedEntry35 = new NamedEntry();
            namedEntry35.setName("Punjab Kesari");
            namedEntry35.setKey("Punjab Kesari");
            namedEntry35.setLogo(R.drawable.punjabkesari);
            namedEntry35.setValue("http://m.punjabkesari.in/");
            sources.add(namedEntry35);

            NamedEntry namedEntry36 = new NamedEntry();
            namedEntry36.setName("Business Line");
            namedEntry36.setKey("Business Line");
            namedEntry36.setLogo(R.drawable.businessline);
            namedEntry36.setValue("http://m.thehindubusinessline.com/");
            sources.add(namedEntry36);

            NamedEntry namedEntry37 = new NamedEntry();
            namedEntry37.setName("Business Standard");
            namedEntry37.setKey("Business Standard");
            namedEntry37.setLogo(R.drawable.businessstandard);
            namedEntry37.setValue("http://wap.business-standard.com/");
            sources.add(namedEntry37);

            NamedEntry namedEntry38 = new NamedEntry();
            namedEntry38.setName("Deccan Chronicle");
            namedEntry38.setKey("Deccan Chronicle");
            namedEntry38.setLogo(R.drawable.deccanchronicle);
            namedEntry38.setValue("http://www.deccanchronicle.com/");
            sources.add(namedEntry38);

            NamedEntry namedEntry39 = new NamedEntry();
            namedEntry39.setName("Deccan Herald");
            namedEntry39.setKey("Deccan Herald");
            namedEntry39.setLogo(R.drawable.deccanherald);
            namedEntry39.setValue("http://m.deccanherald.com/");
            sources.add(namedEntry39);

            NamedEntry namedEntry40 = new NamedEntry();
            namedEntry40.setName("Economic Times");
            namedEntry40.setKey("Economic Times");
            // The resource name is spelled differently from the key. Nothing links the two, and
            // only the R.drawable name has to match an existing drawable file.
            namedEntry40.setLogo(R.drawable.ecnomictimes);
            namedEntry40.setValue("http://m.economictimes.com");
            sources.add(namedEntry40);

            NamedEntry namedEntry41 = new NamedEntry();
            namedEntry41.setName("Indian Express");
            namedEntry41.setKey("Indian Express");
            namedEntry41.setLogo(R.drawable.indianexpress);
            namedEntry41.setValue("http://indianexpress.com/");
            sources.add(namedEntry41);

            NamedEntry namedEntry42 = new NamedEntry();
            namedEntry42.setName("The Hindu");
            // Looked up as "the hindu". Keys of English titles keep leading words such as "The",
            // so a stored id without them would not match.
            namedEntry42.setKey("The Hindu");
            namedEntry42.setLogo(R.drawable.thehindu);
            namedEntry42.setValue("http://m.thehindu.com/");
            sources.add(namedEntry42);

            NamedEntry namedEntry43 = new NamedEntry();
            namedEntry43.setName("The Hindustan Times");
            namedEntry43.setKey("The Hindustan Times");
            namedEntry43.setLogo(R.drawable.hindustantimes);
            namedEntry43.setValue("http://m.hindustantimes.com/");
            sources.add(namedEntry43);

            NamedEntry namedEntry44 = new NamedEntry();
            namedEntry44.setName("The New Indian Express");
            namedEntry44.setKey("The New Indian Express");
            namedEntry44.setLogo(R.drawable.newindianexpress);
            namedEntry44.setValue("http://www.newindianexpress.com/");
            sources.add(namedEntry44);

            NamedEntry namedEntry45 = new NamedEntry();
            namedEntry45.setName("The Times of India");
            namedEntry45.setKey("The Times of India");
            namedEntry45.setLogo(R.drawable.timesofindia);
            namedEntry45.setValue("http://m.timesofindia.com");
            sources.add(namedEntry45);

            NamedEntry namedEntry46 = new NamedEntry();
            namedEntry46.setName("The Tribune");
            namedEntry46.setKey("The Tribune");
            namedEntry46.setLogo(R.drawable.tribune);
            namedEntry46.setValue("http://www.tribuneindia.com/mobi/");
            sources.add(namedEntry46);

            // Kannada-script titles begin here. Their keys stay Latin, so the stored id for this
            // one is "eesanje".
            NamedEntry namedEntry47 = new NamedEntry();
            namedEntry47.setName("ಈ ಸಂಜೆ");
            namedEntry47.setKey("Eesanje");
            namedEntry47.setLogo(R.drawable.eesanje);
            namedEntry47.setValue("http://www.eesanje.com");
            sources.add(namedEntry47);

            NamedEntry namedEntry48 = new NamedEntry();
            namedEntry48.setName("ಪ್ರಜಾವಾಣಿ");
            namedEntry48.setKey("Prajavani");
            namedEntry48.setLogo(R.drawable.prajavani);
            namedEntry48.setValue("http://m.prajavani.net");
            sources.add(namedEntry48);

            NamedEntry namedEntry49 = new NamedEntry();
            namedEntry49.setName("ಕನ್ನಡ ಪ್ರಭ");
            namedEntry49.setKey("Kannada Prabha");
            namedEntry49.setLogo(R.drawable.kannadaprabha);
            namedEntry49.setValue("http://www.kannadaprabha.com");
            sources.add(namedEntry49);

            NamedEntry namedEntry50 = new NamedEntry();
            namedEntry50.setName("ವಾರ್ತಾ ಭಾರತಿ");
            namedEntry50.setKey("Vartha Bharathi");
            namedEntry50.setLogo(R.drawable.varthabharathi);
            namedEntry50.setValue("http://m.varthabharati.in/");
            sources.add(namedEntry50);

            NamedEntry namedEntry51 = new NamedEntry();
            namedEntry51.setName("ಸಂಜೆವಾಣಿ");
            namedEntry51.setKey("Sanjevani");
            namedEntry51.setLogo(R.drawable.sanjevani);
            namedEntry51.setValue("http://sanjevani.com/sanjevani/");
            sources.add(namedEntry51);

            NamedEntry namedEntry52 = new NamedEntry();
            namedEntry52.setName("ಉದಯವಾಣಿ");
            namedEntry52.setKey("Udhayavani");
            namedEntry52.setLogo(R.drawable.udhayavani);
            namedEntry52.setValue("http://www.udayavani.com/karnataka");
            sources.add(namedEntry52);

            // A Latin title in the middle of the Kannada-titled run. Nothing in this class records
            // a language for an entry, so the grouping of sources exists only in the order of
            // these blocks.
            NamedEntry namedEntry53 = new NamedEntry();
            namedEntry53.setName("SeeandSay");
            namedEntry53.setKey("SeeandSay");
            namedEntry53.setLogo(R.drawable.seeandsay);
            namedEntry53.setValue("http://www.seeandsay.in/karnataka");
            sources.add(namedEntry53);

            NamedEntry namedEntry54 = new NamedEntry();
            namedEntry54.setName("ವಿಜಯ ಕರ್ನಾಟಕ");
            namedEntry54.setKey("Vijaya Karnataka");
            namedEntry54.setLogo(R.drawable.vijayakarnataka);
            namedEntry54.setValue("http://vijaykarnataka.indiatimes.com/");
            sources.add(namedEntry54);

            NamedEntry namedEntry55 = new NamedEntry();
            namedEntry55.setName("OneIndia ಕನ್ನಡ");
            // Keys differ in capitalisation ("Oneindia kannada" here, "OneIndia Tamil" above).
            // This does not affect matching, because getSelectedSources lowercases each key before
            // the lookup, giving "oneindia kannada".
            namedEntry55.setKey("Oneindia kannada");
            namedEntry55.setLogo(R.drawable.oneindiakannada);
            namedEntry55.setValue("http://kannada.oneindia.com/");
            sources.add(namedEntry55);

            NamedEntry namedEntry56 = new NamedEntry();
            namedEntry56.setName("Webdunia ಕನ್ನಡ");
            namedEntry56.setKey("Webdunia Kannada");
            namedEntry56.setLogo(R.drawable.webduniakannada);
            namedEntry56.setValue("http://kannada.webdunia.com/");
            sources.add(namedEntry56);

            NamedEntry namedEntry57 = new NamedEntry();
            namedEntry57.setName("ಕನ್ನಡ thatsCricket");
            namedEntry57.setKey("Kannada thatsCricket");
            namedEntry57.setLogo(R.drawable.thatscricket);
            namedEntry57.setValue("http://kannada.thatscricket.com/");
            sources.add(namedEntry57);

            NamedEntry namedEntry58 = new NamedEntry();
            namedEntry58.setName("Suddimoola");
            namedEntry58.setKey("Suddimoola");
            namedEntry58.setLogo(R.drawable.suddimoola);
            namedEntry58.setValue("http://suddimoola.com/");
            sources.add(namedEntry58);

            NamedEntry namedEntry59 = new NamedEntry();
            namedEntry59.setName("Sahil Online");
            namedEntry59.setKey("Sahil Online");
            namedEntry59.setLogo(R.drawable.sahilonline);
            namedEntry59.setValue("http://www.sahilonline.net/ka");
            sources.add(namedEntry59);

            NamedEntry namedEntry60 = new NamedEntry();
            namedEntry60.setName("ಕನ್ನಡ ದುನಿಯಾ");
            // This key joins its words without a space while most multi-word keys keep them, so
            // the stored id must be exactly "kannadadunia".
            namedEntry60.setKey("Kannadadunia");
            namedEntry60.setLogo(R.drawable.kannadadunia);
            namedEntry60.setValue("http://kannadadunia.com/");
            sources.add(namedEntry60);

            NamedEntry namedEntry61 = new NamedEntry();
            namedEntry61.setName("ವಿಜಯವಾಣಿ");
            namedEntry61.setKey("Vijayavani");
            namedEntry61.setLogo(R.drawable.vijayavani);
            namedEntry61.setValue("http://vijayavani.net/");
            sources.add(namedEntry61);

            NamedEntry namedEntry62 = new NamedEntry();
            namedEntry62.setName("Uk Suddi");
            namedEntry62.setKey("Uk Suddi");
            namedEntry62.setLogo(R.drawable.uksuddi);
            namedEntry62.setValue("http://uksuddi.in/");
            sources.add(namedEntry62);

            // Malayalam-script titles start here. Since callers see entries in this order,
            // inserting a source anywhere in the sequence moves every later entry one place down
            // in both returned lists.
            NamedEntry namedEntry63 = new NamedEntry();
            namedEntry63.setName("മലയാള മനോരമ");
            namedEntry63.setKey("Malayala Manorama");
            namedEntry63.setLogo(R.drawable.malayalamanorama);
            namedEntry63.setValue("http://www.manoramaonline.com/");
            sources.add(namedEntry63);

            NamedEntry namedEntry64 = new NamedEntry();
            namedEntry64.setName("മാതൃഭൂമി");
            namedEntry64.setKey("Mathrubhumi");
            namedEntry64.setLogo(R.drawable.mathrubhumi);
            namedEntry64.setValue("http://www.mathrubhumi.com/");
            sources.add(namedEntry64);

            NamedEntry namedEntry65 = new NamedEntry();
            namedEntry65.setName("ദേശാഭിമാനി");
            namedEntry65.setKey("Deshabhimani");
            namedEntry65.setLogo(R.drawable.deshabhimani);
            namedEntry65.setValue("http://www.deshabhimani.com/");
            sources.add(namedEntry65);

            NamedEntry namedEntry66 = new NamedEntry();
            namedEntry66.setName("OneIndia മലയാളം");
            namedEntry66.setKey("OneIndia Malayalam");
            namedEntry66.setLogo(R.drawable.malayalamoneindia);
            namedEntry66.setValue("http://malayalam.oneindia.com/");
            sources.add(namedEntry66);

            NamedEntry namedEntry67 = new NamedEntry();
            namedEntry67.setName("മംഗലം");
            namedEntry67.setKey("Mangalam");
            namedEntry67.setLogo(R.drawable.mangalam);
            namedEntry67.setValue("http://www.mangalam.com/");
            sources.add(namedEntry67);

            NamedEntry namedEntry68 = new NamedEntry();
            namedEntry68.setName("മാധ്യമം");
            namedEntry68.setKey("Madhyamam");
            namedEntry68.setLogo(R.drawable.madhyamam);
            namedEntry68.setValue("http://www.madhyamam.com/");
            sources.add(namedEntry68);

            NamedEntry namedEntry69 = new NamedEntry();
            namedEntry69.setName("സുപ്രഭാതം");
            namedEntry69.setKey("Suprabhatham");
            namedEntry69.setLogo(R.drawable.suprabhaatham);
            namedEntry69.setValue("http://suprabhaatham.com/");
            sources.add(namedEntry69);

            NamedEntry namedEntry70 = new NamedEntry();
            namedEntry70.setName("\u0d15\u0d47\u0d30\u0d33 \u0d15\u0d57\u0d2e\u0d41\u0d26\u0d3f");
            namedEntry70.setKey("Kerala Kaumudi");
            namedEntry70.setLogo(R.drawable.keralakaumudi);
            namedEntry70.setValue("http://keralakaumudi.com");
            sources.add(namedEntry70);

            NamedEntry namedEntry71 = new NamedEntry();
            namedEntry71.setName("ദീപിക");
            namedEntry71.setKey("Deepika");
            namedEntry71.setLogo(R.drawable.deepika);
            namedEntry71.setValue("http://www.deepika.com/");
            sources.add(namedEntry71);

            NamedEntry namedEntry72 = new NamedEntry();
            namedEntry72.setName("Webdunia മലയാളം");
            namedEntry72.setKey("Webdunia Malayalam");
            namedEntry72.setLogo(R.drawable.webduniamalayalam);
            namedEntry72.setValue("http://malayalam.webdunia.com/");
            sources.add(namedEntry72);

            // Devanagari-script titles start here and continue through the Prahaar block, with one
            // Latin title, Dainik Aikya, among them.
            NamedEntry namedEntry73 = new NamedEntry();
            namedEntry73.setName("लोकमत");
            namedEntry73.setKey("Lokmat");
            namedEntry73.setLogo(R.drawable.lokmat);
            namedEntry73.setValue("http://www.lokmat.com/");
            sources.add(namedEntry73);

            NamedEntry namedEntry74 = new NamedEntry();
            namedEntry74.setName("सकाळ");
            namedEntry74.setKey("Esakal");
            namedEntry74.setLogo(R.drawable.esakal);
            namedEntry74.setValue("http://esakal.com/");
            sources.add(namedEntry74);

            NamedEntry namedEntry75 = new NamedEntry();
            namedEntry75.setName("महाराष्ट्र टाईम्स");
            namedEntry75.setKey("MaharashtraTimes");
            namedEntry75.setLogo(R.drawable.maharashtratimes);
            namedEntry75.setValue("http://m.maharashtratimes.indiatimes.com/");
            sources.add(namedEntry75);

            NamedEntry namedEntry76 = new NamedEntry();
            namedEntry76.setName("लोकसत्ता");
            namedEntry76.setKey("Loksatta");
            namedEntry76.setLogo(R.drawable.loksatta);
            namedEntry76.setValue("http://www.loksatta.com/");
            sources.add(namedEntry76);

            NamedEntry namedEntry77 = new NamedEntry();
            namedEntry77.setName("दिव्य मराठी");
            namedEntry77.setKey("DivyaMarathi");
            namedEntry77.setLogo(R.drawable.divyamarathi);
            // Unlike most values this one uses https. The scheme is part of the stored string and
            // is passed on unchanged by this class.
            namedEntry77.setValue("https://m.divyamarathi.bhaskar.com/");
            sources.add(namedEntry77);

            NamedEntry namedEntry78 = new NamedEntry();
            namedEntry78.setName("पुढारी");
            namedEntry78.setKey("Pudhari");
            namedEntry78.setLogo(R.drawable.pudhari);
            namedEntry78.setValue("http://www.pudhari.com/");
            sources.add(namedEntry78);

            NamedEntry namedEntry79 = new NamedEntry();
            namedEntry79.setName("Dainik Aikya");
            namedEntry79.setKey("Dainik Aikya");
            namedEntry79.setLogo(R.drawable.dainikaikya);
            namedEntry79.setValue("http://m.dainikaikya.com/");
            sources.add(namedEntry79);

            NamedEntry namedEntry80 = new NamedEntry();
            namedEntry80.setName("नवशक्ति");
            namedEntry80.setKey("Navshakti");
            namedEntry80.setLogo(R.drawable.navshakti);
            namedEntry80.setValue("http://navshakti.co.in/");
            sources.add(namedEntry80);

            NamedEntry namedEntry81 = new NamedEntry();
            namedEntry81.setName("सामना");
            namedEntry81.setKey("Saamana");
            namedEntry81.setLogo(R.drawable.saamana);
            namedEntry81.setValue("http://www.saamana.com/");
            sources.add(namedEntry81);

            NamedEntry namedEntry82 = new NamedEntry();
            namedEntry82.setName("प्रहार");
            namedEntry82.setKey("Prahaar");
            namedEntry82.setLogo(R.drawable.prahaar);
            namedEntry82.setValue("http://m.prahaar.in/");
            sources.add(namedEntry82);

            // Telugu-script titles start here and run to the end, mixed with Latin-titled entries
            // such as AndhraHeadLines and Prajasakti.
            NamedEntry namedEntry83 = new NamedEntry();
            namedEntry83.setName("ఈనాడు");
            namedEntry83.setKey("Eenadu");
            namedEntry83.setLogo(R.drawable.eenadu);
            namedEntry83.setValue("http://www.eenadu.net/");
            sources.add(namedEntry83);

            NamedEntry namedEntry84 = new NamedEntry();
            namedEntry84.setName("సాక్");
            namedEntry84.setKey("Sakshi");
            namedEntry84.setLogo(R.drawable.sakshi);
            namedEntry84.setValue("http://www.sakshi.com/");
            sources.add(namedEntry84);

            NamedEntry namedEntry85 = new NamedEntry();
            namedEntry85.setName("ఆంధ్ర భూమి");
            namedEntry85.setKey("Andhra Bhoomi");
            namedEntry85.setLogo(R.drawable.andhrabhoomi);
            namedEntry85.setValue("http://www.andhrabhoomi.net/");
            sources.add(namedEntry85);

            NamedEntry namedEntry86 = new NamedEntry();
            namedEntry86.setName("ఆంధ్ర జ్యోతి");
            namedEntry86.setKey("Andhra Jyothy");
            namedEntry86.setLogo(R.drawable.andhrajyothy);
            namedEntry86.setValue("http://www.andhrajyothy.com/");
            sources.add(namedEntry86);

            NamedEntry namedEntry87 = new NamedEntry();
            namedEntry87.setName("AndhraHeadLines");
            namedEntry87.setKey("AndhraHeadLines");
            namedEntry87.setLogo(R.drawable.andhraheadlines);
            namedEntry87.setValue("http://m.andhraheadlines.com/");
            sources.add(namedEntry87);

            NamedEntry namedEntry88 = new NamedEntry();
            namedEntry88.setName("ap7am");
            namedEntry88.setKey("ap7am");
            namedEntry88.setLogo(R.drawable.ap7am);
            namedEntry88.setValue("http://m.ap7am.com/");
            sources.add(namedEntry88);

            NamedEntry namedEntry89 = new NamedEntry();
            namedEntry89.setName("OneIndia తెలుగు");
            namedEntry89.setKey("OneIndia Telugu");
            namedEntry89.setLogo(R.drawable.oneindiatelugu);
            namedEntry89.setValue("http://telugu.oneindia.com/");
            sources.add(namedEntry89);

            NamedEntry namedEntry90 = new NamedEntry();
            namedEntry90.setName("apallround");
            namedEntry90.setKey("apallround");
            namedEntry90.setLogo(R.drawable.apallround);
            namedEntry90.setValue("http://www.apallround.com/");
            sources.add(namedEntry90);

            NamedEntry namedEntry91 = new NamedEntry();
            namedEntry91.setName("Google తెలుగు");
            namedEntry91.setKey("Google Telugu");
            namedEntry91.setLogo(R.drawable.googletelugu);
            namedEntry91.setValue("https://news.google.co.in/?edchanged=1&ned=te_in");
            sources.add(namedEntry91);

            NamedEntry namedEntry92 = new NamedEntry();
            namedEntry92.setName("Great Andhara");
            namedEntry92.setKey("Great Andhara");
            namedEntry92.setLogo(R.drawable.greatandhra);
            namedEntry92.setValue("http://m.greatandhra.com");
            sources.add(namedEntry92);

            NamedEntry namedEntry93 = new NamedEntry();
            namedEntry93.setName("Gulte");
            // Some keys, like this one, "ap7am" and "apallround", are already lowercase. The
            // lookup in getSelectedSources lowercases them anyway, so they behave exactly like
            // capitalised keys, and this one matches "gulte" in the file.
            namedEntry93.setKey("gulte");
            namedEntry93.setLogo(R.drawable.gulte);
            namedEntry93.setValue("http://m.gulte.com");
            sources.add(namedEntry93);

            NamedEntry namedEntry94 = new NamedEntry();
            namedEntry94.setName("హలో ఆంధ్ర");
            // Here the key's wording differs from the title's. Only the key matters for selection,
            // looked up as "namaste andhra".
            namedEntry94.setKey("Namaste Andhra");
            namedEntry94.setLogo(R.drawable.namasteandhra);
            namedEntry94.setValue("http://namastheandhra.com/");
            sources.add(namedEntry94);

            NamedEntry namedEntry95 = new NamedEntry();
            namedEntry95.setName("హలో తెలంగాణ");
            namedEntry95.setKey("Namaste Telangana");
            namedEntry95.setLogo(R.drawable.namastetelangana);
            namedEntry95.setValue("http://www.namasthetelangaana.com/");
            sources.add(namedEntry95);

            NamedEntry namedEntry96 = new NamedEntry();
            namedEntry96.setName("Prajasakti");
            namedEntry96.setKey("Prajasakti");
            namedEntry96.setLogo(R.drawable.prajasakti);
            namedEntry96.setValue("http://www.prajasakti.com/");
            sources.add(namedEntry96);

            NamedEntry namedEntry97 = new NamedEntry();
            namedEntry97.setName("సూర్య");
            namedEntry97.setKey("Suryaa");
            namedEntry97.setLogo(R.drawable.suryaa);
            namedEntry97.setValue("http://www.suryaa.com/");
            sources.add(namedEntry97);

            NamedEntry namedEntry98 = new NamedEntry();
            namedEntry98.setName("విశాలాంధ్ర");
            namedEntry98.setKey("Visalaandhra");
            namedEntry98.setLogo(R.drawable.visalaandhra);
            namedEntry98.setValue("");
            sources.add(namedEntry98);

            // Last of the 99 entries; a source added after this block ends up last in both
            // returned lists.
            NamedEntry namedEntry99 = new NamedEntry();
            namedEntry99.setName("Webdunia తెలుగు");
            namedEntry99.setKey("Webdunia Telugu");
            namedEntry99.setLogo(R.drawable.webduniatelugu);
            namedEntry99.setValue("http://telugu.webdunia.com/");
            sources.add(namedEntry99);

        } catch (Throwable e) {
            // Any Throwable thrown while filling the list, Errors included, is caught and only
            // printed, and the method still returns what was added before the failure. If building
            // the 40th entry threw, callers would get the first 39 entries, with the printed stack
            // trace as the only sign.
            e.printStackTrace();
        }

        // The static field itself is returned, not a copy, which is why every caller of
        // buildSources shares one object.
        return sources;
    }

}

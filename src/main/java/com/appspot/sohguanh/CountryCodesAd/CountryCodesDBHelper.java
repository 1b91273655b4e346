/*
 * Creates, upgrades and seeds a local SQLite database of international dialling codes through the
 * Android SQLiteOpenHelper lifecycle. The framework calls onCreate when no database file exists;
 * it builds three tables, each with an index on the country name, and then fills the country table
 * and the area table with fixed rows. The framework calls onUpgrade when the stored schema version
 * is below DATABASE_VERSION; it adds only the tables and rows the older file lacks. Both paths run
 * the same SQL constant strings declared at the top, so a schema change made in a constant reaches
 * both. The own_country table is created on both paths but gets no rows in this class.
 */
package com.appspot.sohguanh.CountryCodesAd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds no state of its own beyond what SQLiteOpenHelper keeps. All schema text is static and both
 * loaders are private, so the only ways in are the constructor and the two framework callbacks.
 */
public class CountryCodesDBHelper extends SQLiteOpenHelper {

	// Database fields
	public static final String TABLE_NAME = "country";
	/**
	 * The three table names are public, unlike every other field, so code outside the helper can
	 * name the tables. The inserts in the two loaders spell 'country' and 'own_area' literally, so
	 * renaming a constant without editing those strings would make the inserts fail against a
	 * table that no longer exists.
	 */
	public static final String TABLE_NAME_2 = "own_country";
	/**
	 * An own_area row refers to its country only by repeating the CTRY_NAME text, not by a row id.
	 * An area therefore belongs to a country row only when the spelling matches exactly.
	 */
	public static final String TABLE_NAME_3 = "own_area";
	/**
	 * This is a bare file name, which the helper resolves inside the app's private databases
	 * directory. Changing it would start a fresh, empty file that goes through onCreate, and the
	 * old file would be left in place.
	 */
	private static final String DATABASE_NAME = "CountryCodes.db";
	/**
	 * The helper compares this number with the version stored in the file. Raising it to 4 would
	 * make an existing version 3 install run onUpgrade(db, 3, 4), so every new schema step needs
	 * both an onCreate change and a matching "oldVersion < 4" block.
	 */
	private static final int DATABASE_VERSION = 3;
	/**
	 * Dial codes are TEXT so that values such as '+7 840' keep their plus sign and inner space; a
	 * numeric column would drop both. There is no primary key or unique constraint, so the same
	 * name may appear on several rows. The inserts list values by position with no column list, so
	 * the column order here must stay as it is.
	 */
	private static final String DB_TABLE_CREATE = "CREATE TABLE " + TABLE_NAME
			+ " (CTRY_NAME TEXT NOT NULL, CTRY_DIAL_CODE TEXT);";
	/**
	 * SQLite index names are shared across the whole database, which is why each table's index
	 * gets its own name (IDX_CTRY, IDX_2, IDX_3). Reusing one name would make the second CREATE
	 * INDEX throw.
	 */
	private static final String DB_INDEX_CREATE = "CREATE INDEX IDX_CTRY ON "
			+ TABLE_NAME + " (CTRY_NAME);";
	/**
	 * Same two-column layout as country, so rows from either table can be read with the same
	 * column names.
	 */
	private static final String DB_TABLE_CREATE_2 = "CREATE TABLE "
			+ TABLE_NAME_2 + " (CTRY_NAME TEXT NOT NULL, CTRY_DIAL_CODE TEXT);";
	private static final String DB_INDEX_CREATE_2 = "CREATE INDEX IDX_2 ON "
			+ TABLE_NAME_2 + " (CTRY_NAME);";
	/**
	 * Three positional columns; twoTimeLoad relies on this order to supply country, area, code.
	 */
	private static final String DB_TABLE_CREATE_3 = "CREATE TABLE "
			+ TABLE_NAME_3
			+ " (CTRY_NAME TEXT NOT NULL, AREA_NAME TEXT NOT NULL, AREA_DIAL_CODE TEXT);";
	/**
	 * Only CTRY_NAME is indexed, so lookups that filter by country use the index, while a search
	 * by area name alone scans the table.
	 */
	private static final String DB_INDEX_CREATE_3 = "CREATE INDEX IDX_3 ON "
			+ TABLE_NAME_3 + " (CTRY_NAME);";

	/**
	 * Builds the helper only; the database file is not opened or created until the first call to
	 * getWritableDatabase or getReadableDatabase.
	 */
	public CountryCodesDBHelper(Context context) {
		// The null argument selects the default cursor factory.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Runs once, when the file is first created. SQLiteOpenHelper wraps this call in a
	 * transaction, so if any statement throws, every table and row is rolled back and the version
	 * is not stored. The next open then retries onCreate from the start.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each table is followed at once by its index, and every table exists before either loader
		// runs, because the inserts need their target tables to be present.
		db.execSQL(DB_TABLE_CREATE);
		db.execSQL(DB_INDEX_CREATE);
		db.execSQL(DB_TABLE_CREATE_2);
		db.execSQL(DB_INDEX_CREATE_2);
		db.execSQL(DB_TABLE_CREATE_3);
		db.execSQL(DB_INDEX_CREATE_3);
		// Fills country first and own_area second. Neither loader reads the other's table, so this
		// order is not required for correctness.
		oneTimeLoad(db);
		twoTimeLoad(db);
	}

	/**
	 * Also runs inside a transaction. A failure here leaves the old version number in place, so
	 * the whole upgrade is attempted again on the next open.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// upgrading database by adding own_country table
		if (oldVersion < 2) {
			db.execSQL(DB_TABLE_CREATE_2);
			db.execSQL(DB_INDEX_CREATE_2);
		}
		// onUpgrade never creates or fills country, so this path relies on the existing file
		// already having that table. Calling oneTimeLoad here would add a second copy of every
		// country row, because the table has no unique constraint.
		if(oldVersion < 3) {
			db.execSQL(DB_TABLE_CREATE_3);
			db.execSQL(DB_INDEX_CREATE_3);
			// Seeds own_area only when the table was just created in this same block, so its rows
			// are inserted once per file.
			twoTimeLoad(db);
		}
	}
	
	/**
	 * Inserts the fixed area rows, each with the positional values (country, area, area code).
	 * Area codes are stored without a plus sign or leading zero. Several areas share one code, so
	 * a code does not identify a single area. Each insert is a separate execSQL call, which works
	 * because the caller's transaction already groups them.
	 */
	private void twoTimeLoad(SQLiteDatabase db) {
		// The country text here matches the 'Indonesia' row that oneTimeLoad writes, which is the
		// only link between the two tables.
		db.execSQL("insert into own_area values('Indonesia','Ambona','911');");
		db.execSQL("insert into own_area values('Indonesia','Balikpapan','542');");
		db.execSQL("insert into own_area values('Indonesia','Bandung','22');");
		db.execSQL("insert into own_area values('Indonesia','Blitar','342');");
		db.execSQL("insert into own_area values('Indonesia','Cipanas','255');");
		db.execSQL("insert into own_area values('Indonesia','Cirebon','231');");
		db.execSQL("insert into own_area values('Indonesia','Denpasar Bali','361');");
		db.execSQL("insert into own_area values('Indonesia','Jakarta','21');");
		db.execSQL("insert into own_area values('Indonesia','Jayapura','967');");
		db.execSQL("insert into own_area values('Indonesia','Kupang','391');");
		db.execSQL("insert into own_area values('Indonesia','Madiun','351');");
		db.execSQL("insert into own_area values('Indonesia','Malang','341');");
		db.execSQL("insert into own_area values('Indonesia','Medan','61');");
		db.execSQL("insert into own_area values('Indonesia','Padang','751');");
		db.execSQL("insert into own_area values('Indonesia','Palembang','711');");
		db.execSQL("insert into own_area values('Indonesia','Sekupang','778');");
		db.execSQL("insert into own_area values('Indonesia','Semarang','24');");
		db.execSQL("insert into own_area values('Indonesia','Solo city','271');");
		db.execSQL("insert into own_area values('Indonesia','Surabaya','31');");
		db.execSQL("insert into own_area values('Indonesia','Tanjungkarang','721');");
		db.execSQL("insert into own_area values('Indonesia','Yogyakarta','274');");
		
		// The Malaysia codes are short: '3', for example, is shared by Kuala Lumpur, Cheras,
		// Kajang and others. A lookup by code can therefore return many areas, while a lookup by
		// area name returns a single code.
		db.execSQL("insert into own_area values('Malaysia','Alor Setar','4');");
		db.execSQL("insert into own_area values('Malaysia','Baranang','3');");
		db.execSQL("insert into own_area values('Malaysia','Bintulu','86');");
		db.execSQL("insert into own_area values('Malaysia','Broga','3');");
		db.execSQL("insert into own_area values('Malaysia','Cheras','3');");
		db.execSQL("insert into own_area values('Malaysia','Degil','3');");
		db.execSQL("insert into own_area values('Malaysia','Ipoh','5');");
		db.execSQL("insert into own_area values('Malaysia','Johor Bahru','7');");
		db.execSQL("insert into own_area values('Malaysia','Kajang','3');");
		db.execSQL("insert into own_area values('Malaysia','Kepala Betas','4');");
		db.execSQL("insert into own_area values('Malaysia','Kuala Lumpur','3');");
		db.execSQL("insert into own_area values('Malaysia','Kuala Terengganu','96');");
		db.execSQL("insert into own_area values('Malaysia','Kuching','82');");
		db.execSQL("insert into own_area values('Malaysia','Machang','97');");
		db.execSQL("insert into own_area values('Malaysia','Malacca','6');");
		db.execSQL("insert into own_area values('Malaysia','Maran','95');");
		db.execSQL("insert into own_area values('Malaysia','Palau Pinang','4');");
		db.execSQL("insert into own_area values('Malaysia','Penang','4');");
		db.execSQL("insert into own_area values('Malaysia','Petaling Jaya','3');");
		db.execSQL("insert into own_area values('Malaysia','Port Dickson','6');");
		db.execSQL("insert into own_area values('Malaysia','Sclangor','3');");
		db.execSQL("insert into own_area values('Malaysia','Semenyih','3');");
		db.execSQL("insert into own_area values('Malaysia','Seremban','6');");
		db.execSQL("insert into own_area values('Malaysia','Serlang','3');");
		db.execSQL("insert into own_area values('Malaysia','Shah Alam','3');");
		db.execSQL("insert into own_area values('Malaysia','Sungei','7');");
		db.execSQL("insert into own_area values('Malaysia','Sungei Besi','3');");
		db.execSQL("insert into own_area values('Malaysia','Sungei Renggam','3');");
		db.execSQL("insert into own_area values('Malaysia','Tawau Sabah','89');");
	}

	/**
	 * Inserts the fixed country rows as (name, dial code), with the code in '+country [prefix]'
	 * form. Values are single-quoted SQL literals, so a name containing an apostrophe would need
	 * it doubled to keep the statement valid. The list includes non-geographic entries such as
	 * satellite and freephone services alongside countries.
	 */
	private void oneTimeLoad(SQLiteDatabase db) {
		// Three rows under one name: a country with more than one dialling code gets one row per
		// code. A query by name can therefore return several rows.
		db.execSQL("insert into country values('Abkhazia','+7 840');");
		db.execSQL("insert into country values('Abkhazia','+7 940');");
		db.execSQL("insert into country values('Abkhazia','+995 44');");
		db.execSQL("insert into country values('Afghanistan','+93');");
		db.execSQL("insert into country values('\ufffdland Islands','+358');");
		db.execSQL("insert into country values('Albania','+355');");
		db.execSQL("insert into country values('Algeria','+213');");
		db.execSQL("insert into country values('American Samoa','+1 684');");
		db.execSQL("insert into country values('ANAC Satellite','+857');");
		db.execSQL("insert into country values('ANAC Satellite','+858');");
		db.execSQL("insert into country values('Andorra','+376');");
		db.execSQL("insert into country values('Angola','+244');");
		db.execSQL("insert into country values('Anguilla','+1 264');");
		db.execSQL("insert into country values('Antigua and Barbuda','+1 268');");
		db.execSQL("insert into country values('Argentina','+54');");
		db.execSQL("insert into country values('Armenia','+374');");
		db.execSQL("insert into country values('Aruba','+297');");
		db.execSQL("insert into country values('Ascension','+247');");
		db.execSQL("insert into country values('Australia','+61');");
		db.execSQL("insert into country values('Australian External Territories','+672');");
		db.execSQL("insert into country values('Austria','+43');");
		db.execSQL("insert into country values('Azerbaijan','+994');");
		db.execSQL("insert into country values('Bahamas','+1 242');");
		db.execSQL("insert into country values('Bahrain','+973');");
		db.execSQL("insert into country values('Bangladesh','+880');");
		db.execSQL("insert into country values('Barbados','+1 246');");
		db.execSQL("insert into country values('Barbuda','+1 268');");
		db.execSQL("insert into country values('Belarus','+375');");
		db.execSQL("insert into country values('Belgium','+32');");
		db.execSQL("insert into country values('Belize','+501');");
		db.execSQL("insert into country values('Benin','+229');");
		db.execSQL("insert into country values('Bermuda','+1 441');");
		db.execSQL("insert into country values('Bhutan','+975');");
		db.execSQL("insert into country values('Bolivia','+591');");
		// Codes are not unique either. '+599 7' appears here and again under 'Caribbean
		// Netherlands', so a lookup by code can match more than one name.
		db.execSQL("insert into country values('Bonaire','+599 7');");
		db.execSQL("insert into country values('Bosnia and Herzegovina','+387');");
		db.execSQL("insert into country values('Botswana','+267');");
		db.execSQL("insert into country values('Brazil','+55');");
		db.execSQL("insert into country values('British Indian Ocean Territory','+246');");
		db.execSQL("insert into country values('British Virgin Islands','+1 284');");
		db.execSQL("insert into country values('Brunei Darussalam','+673');");
		db.execSQL("insert into country values('Bulgaria','+359');");
		db.execSQL("insert into country values('Burkina Faso','+226');");
		db.execSQL("insert into country values('Burundi','+257');");
		db.execSQL("insert into country values('Cambodia','+855');");
		db.execSQL("insert into country values('Cameroon','+237');");
		// Canada and United States both use '+1'. Entries with longer codes such as '+1 684' begin
		// with the same '+1', so a match on the leading digits alone would hit many rows.
		db.execSQL("insert into country values('Canada','+1');");
		db.execSQL("insert into country values('Cape Verde','+238');");
		db.execSQL("insert into country values('Caribbean Netherlands','+599 3');");
		db.execSQL("insert into country values('Caribbean Netherlands','+599 4');");
		db.execSQL("insert into country values('Caribbean Netherlands','+599 7');");
		db.execSQL("insert into country values('Cayman Islands','+1 345');");
		db.execSQL("insert into country values('Central African Republic','+236');");
		db.execSQL("insert into country values('Chad','+235');");
		db.execSQL("insert into country values('Chatham Island (New Zealand)','+64');");
		db.execSQL("insert into country values('Chile','+56');");
		db.execSQL("insert into country values('China','+86');");
		db.execSQL("insert into country values('Christmas Island','+61');");
		db.execSQL("insert into country values('Cocos (Keeling) Islands','+61');");
		db.execSQL("insert into country values('Colombia','+57');");
		db.execSQL("insert into country values('Comoros','+269');");
		db.execSQL("insert into country values('Congo (Brazzaville)','+242');");
		db.execSQL("insert into country values('Congo, The Democratic Republic of the (Zaire)','+243');");
		db.execSQL("insert into country values('Cook Islands','+682');");
		db.execSQL("insert into country values('Costa Rica','+506');");
		// Insertion order is not strictly alphabetical ('Ivory Coast' sits between 'Costa Rica'
		// and 'Croatia', and 'Vatican City' after 'Haiti'). A sorted list has to come from an
		// ORDER BY on CTRY_NAME, not from row order.
		db.execSQL("insert into country values('Ivory Coast','+225');");
		db.execSQL("insert into country values('Croatia','+385');");
		db.execSQL("insert into country values('Cuba','+53');");
		db.execSQL("insert into country values('Cuba (Guantanamo Bay)','+53 99');");
		db.execSQL("insert into country values('Cura\ufffdao','+599 9');");
		db.execSQL("insert into country values('Cyprus','+357');");
		db.execSQL("insert into country values('Czech Republic','+420');");
		db.execSQL("insert into country values('Denmark','+45');");
		db.execSQL("insert into country values('Diego Garcia','+246');");
		db.execSQL("insert into country values('Djibouti','+253');");
		db.execSQL("insert into country values('Dominica','+1 767');");
		db.execSQL("insert into country values('Dominican Republic','+1 809');");
		db.execSQL("insert into country values('Dominican Republic','+1 829');");
		db.execSQL("insert into country values('Dominican Republic','+1 849');");
		db.execSQL("insert into country values('East Timor','+670');");
		db.execSQL("insert into country values('Easter Island','+56');");
		db.execSQL("insert into country values('Ecuador','+593');");
		db.execSQL("insert into country values('Egypt','+20');");
		db.execSQL("insert into country values('El Salvador','+503');");
		// Entries under '+881' and '+882' are services rather than countries. They still use the
		// same two columns, with a space between the shared prefix and the service digits.
		db.execSQL("insert into country values('Ellipso (Mobile Satellite service)','+881 2');");
		db.execSQL("insert into country values('Ellipso (Mobile Satellite service)','+881 3');");
		db.execSQL("insert into country values('EMSAT (Mobile Satellite service)','+882 13');");
		db.execSQL("insert into country values('Equatorial Guinea','+240');");
		db.execSQL("insert into country values('Eritrea','+291');");
		db.execSQL("insert into country values('Estonia','+372');");
		db.execSQL("insert into country values('Ethiopia','+251');");
		db.execSQL("insert into country values('Falkland Islands (Malvinas)','+500');");
		db.execSQL("insert into country values('Faroe Islands','+298');");
		db.execSQL("insert into country values('Fiji','+679');");
		db.execSQL("insert into country values('Finland','+358');");
		db.execSQL("insert into country values('France','+33');");
		db.execSQL("insert into country values('French Antilles','+596');");
		db.execSQL("insert into country values('French Guiana','+594');");
		db.execSQL("insert into country values('French Polynesia','+689');");
		db.execSQL("insert into country values('Gabon','+241');");
		db.execSQL("insert into country values('Gambia','+220');");
		db.execSQL("insert into country values('Georgia','+995');");
		db.execSQL("insert into country values('Germany','+49');");
		db.execSQL("insert into country values('Ghana','+233');");
		db.execSQL("insert into country values('Gibraltar','+350');");
		db.execSQL("insert into country values('Global Mobile Satellite System (GMSS)','+881');");
		db.execSQL("insert into country values('Globalstar (Mobile Satellite Service)','+881 8');");
		db.execSQL("insert into country values('Globalstar (Mobile Satellite Service)','+881 9');");
		db.execSQL("insert into country values('Greece','+30');");
		db.execSQL("insert into country values('Greenland','+299');");
		db.execSQL("insert into country values('Grenada','+1 473');");
		db.execSQL("insert into country values('Guadeloupe','+590');");
		db.execSQL("insert into country values('Guam','+1 671');");
		db.execSQL("insert into country values('Guatemala','+502');");
		db.execSQL("insert into country values('Guernsey','+44');");
		db.execSQL("insert into country values('Guinea','+224');");
		db.execSQL("insert into country values('Guinea-Bissau','+245');");
		db.execSQL("insert into country values('Guyana','+592');");
		db.execSQL("insert into country values('Haiti','+509');");
		db.execSQL("insert into country values('Vatican City','+39 066');");
		db.execSQL("insert into country values('Vatican City','+379');");
		db.execSQL("insert into country values('Honduras','+504');");
		db.execSQL("insert into country values('Hong Kong','+852');");
		db.execSQL("insert into country values('Hungary','+36');");
		db.execSQL("insert into country values('Iceland','+354');");
		db.execSQL("insert into country values('ICO Global (Mobile Satellite Service)','+881 0');");
		db.execSQL("insert into country values('ICO Global (Mobile Satellite Service)','+881 1');");
		db.execSQL("insert into country values('India','+91');");
		db.execSQL("insert into country values('Indonesia','+62');");
		db.execSQL("insert into country values('Inmarsat SNAC','+870');");
		// The same applies to the international service codes '+800' and '+808'. Their CTRY_NAME
		// holds a service description instead of a place name.
		db.execSQL("insert into country values('International Freephone Service','+800');");
		db.execSQL("insert into country values('International Shared Cost Service (ISCS)','+808');");
		db.execSQL("insert into country values('Iran','+98');");
		db.execSQL("insert into country values('Iraq','+964');");
		db.execSQL("insert into country values('Ireland','+353');");
		db.execSQL("insert into country values('Iridium (Mobile Satellite service)','+881 6');");
		db.execSQL("insert into country values('Iridium (Mobile Satellite service)','+881 7');");
		db.execSQL("insert into country values('Isle of Man','+44');");
		db.execSQL("insert into country values('Israel','+972');");
		db.execSQL("insert into country values('Italy','+39');");
		db.execSQL("insert into country values('Jamaica','+1 876');");
		db.execSQL("insert into country values('Japan','+81');");
		db.execSQL("insert into country values('Jersey','+44');");
		db.execSQL("insert into country values('Jordan','+962');");
		// Two rows give the two Kazakhstan prefixes under the shared '+7'. 'Russia' later holds
		// the bare '+7', which is the leading part of both these codes and of the Abkhazia codes
		// above.
		db.execSQL("insert into country values('Kazakhstan','+7 6');");
		db.execSQL("insert into country values('Kazakhstan','+7 7');");
		db.execSQL("insert into country values('Kenya','+254');");
		db.execSQL("insert into country values('Kiribati','+686');");
		db.execSQL("insert into country values('North Korea','+850');");
		// North and South Korea are stored under these two-word names, so an exact-name query must
		// use the same word order.
		db.execSQL("insert into country values('South Korea','+82');");
		db.execSQL("insert into country values('Kuwait','+965');");
		db.execSQL("insert into country values('Kyrgyzstan','+996');");
		db.execSQL("insert into country values('Laos','+856');");
		db.execSQL("insert into country values('Latvia','+371');");
		db.execSQL("insert into country values('Lebanon','+961');");
		db.execSQL("insert into country values('Lesotho','+266');");
		db.execSQL("insert into country values('Liberia','+231');");
		db.execSQL("insert into country values('Libya','+218');");
		db.execSQL("insert into country values('Liechtenstein','+423');");
		db.execSQL("insert into country values('Lithuania','+370');");
		db.execSQL("insert into country values('Luxembourg','+352');");
		db.execSQL("insert into country values('Macau','+853');");
		db.execSQL("insert into country values('Macedonia','+389');");
		db.execSQL("insert into country values('Madagascar','+261');");
		db.execSQL("insert into country values('Malawi','+265');");
		db.execSQL("insert into country values('Malaysia','+60');");
		db.execSQL("insert into country values('Maldives','+960');");
		db.execSQL("insert into country values('Mali','+223');");
		db.execSQL("insert into country values('Malta','+356');");
		db.execSQL("insert into country values('Marshall Islands','+692');");
		db.execSQL("insert into country values('Martinique','+596');");
		db.execSQL("insert into country values('Mauritania','+222');");
		db.execSQL("insert into country values('Mauritius','+230');");
		db.execSQL("insert into country values('Mayotte','+262');");
		db.execSQL("insert into country values('Mexico','+52');");
		db.execSQL("insert into country values('Micronesia, Federated States of','+691');");
		db.execSQL("insert into country values('Midway Island','+1 808');");
		db.execSQL("insert into country values('Moldova','+373');");
		db.execSQL("insert into country values('Monaco','+377');");
		db.execSQL("insert into country values('Mongolia','+976');");
		db.execSQL("insert into country values('Montenegro','+382');");
		db.execSQL("insert into country values('Montserrat','+1 664');");
		db.execSQL("insert into country values('Morocco','+212');");
		db.execSQL("insert into country values('Mozambique','+258');");
		db.execSQL("insert into country values('Myanmar','+95');");
		db.execSQL("insert into country values('Namibia','+264');");
		db.execSQL("insert into country values('Nauru','+674');");
		db.execSQL("insert into country values('Nepal','+977');");
		db.execSQL("insert into country values('Netherlands','+31');");
		db.execSQL("insert into country values('Netherlands Antilles','+599');");
		db.execSQL("insert into country values('Nevis','+1 869');");
		db.execSQL("insert into country values('New Caledonia','+687');");
		db.execSQL("insert into country values('New Zealand','+64');");
		db.execSQL("insert into country values('Nicaragua','+505');");
		db.execSQL("insert into country values('Niger','+227');");
		db.execSQL("insert into country values('Nigeria','+234');");
		db.execSQL("insert into country values('Niue','+683');");
		db.execSQL("insert into country values('Norfolk Island','+672');");
		db.execSQL("insert into country values('Northern Mariana Islands','+1 670');");
		db.execSQL("insert into country values('Norway','+47');");
		db.execSQL("insert into country values('Oman','+968');");
		db.execSQL("insert into country values('Pakistan','+92');");
		db.execSQL("insert into country values('Palau','+680');");
		db.execSQL("insert into country values('Palestinian territories','+970');");
		db.execSQL("insert into country values('Panama','+507');");
		db.execSQL("insert into country values('Papua New Guinea','+675');");
		db.execSQL("insert into country values('Paraguay','+595');");
		db.execSQL("insert into country values('Peru','+51');");
		db.execSQL("insert into country values('Philippines','+63');");
		db.execSQL("insert into country values('Poland','+48');");
		db.execSQL("insert into country values('Portugal','+351');");
		db.execSQL("insert into country values('Puerto Rico','+1 787');");
		db.execSQL("insert into country values('Puerto Rico','+1 939');");
		db.execSQL("insert into country values('Qatar','+974');");
		db.execSQL("insert into country values('R\ufffdunion','+262');");
		db.execSQL("insert into country values('Romania','+40');");
		db.execSQL("insert into country values('Russia','+7');");
		db.execSQL("insert into country values('Rwanda','+250');");
		db.execSQL("insert into country values('Saba','+599 4');");
		db.execSQL("insert into country values('Saint Barth\ufffdlemy','+590');");
		db.execSQL("insert into country values('Saint Helena, Ascension and Tristan da Cunha','+290');");
		db.execSQL("insert into country values('Saint Kitts and Nevis','+1 869');");
		db.execSQL("insert into country values('Saint Lucia','+1 758');");
		db.execSQL("insert into country values('Saint Martin (French)','+590');");
		db.execSQL("insert into country values('Saint Pierre and Miquelon','+508');");
		db.execSQL("insert into country values('Saint Vincent and the Grenadines','+1 784');");
		db.execSQL("insert into country values('Samoa','+685');");
		db.execSQL("insert into country values('San Marino','+378');");
		db.execSQL("insert into country values('S\ufffdo Tom\ufffd and Pr\ufffdncipe','+239');");
		db.execSQL("insert into country values('Saudi Arabia','+966');");
		db.execSQL("insert into country values('Senegal','+221');");
		db.execSQL("insert into country values('Serbia','+381');");
		db.execSQL("insert into country values('Seychelles','+248');");
		db.execSQL("insert into country values('Sierra Leone','+232');");
		db.execSQL("insert into country values('Singapore','+65');");
		db.execSQL("insert into country values('Sint Eustatius','+599 3');");
		db.execSQL("insert into country values('Sint Maarten (Dutch)','+599 5');");
		db.execSQL("insert into country values('Slovakia','+421');");
		db.execSQL("insert into country values('Slovenia','+386');");
		db.execSQL("insert into country values('Solomon Islands','+677');");
		db.execSQL("insert into country values('Somalia','+252');");
		db.execSQL("insert into country values('South Africa','+27');");
		db.execSQL("insert into country values('South Georgia and the South Sandwich Islands','+500');");
		db.execSQL("insert into country values('Spain','+34');");
		db.execSQL("insert into country values('Sri Lanka','+94');");
		db.execSQL("insert into country values('Sudan','+249');");
		db.execSQL("insert into country values('Suriname','+597');");
		db.execSQL("insert into country values('Svalbard and Jan Mayen','+47');");
		db.execSQL("insert into country values('Swaziland','+268');");
		db.execSQL("insert into country values('Sweden','+46');");
		db.execSQL("insert into country values('Switzerland','+41');");
		db.execSQL("insert into country values('Syria','+963');");
		db.execSQL("insert into country values('Taiwan','+886');");
		db.execSQL("insert into country values('Tajikistan','+992');");
		db.execSQL("insert into country values('Tanzanias','+255');");
		db.execSQL("insert into country values('Thailand','+66');");
		db.execSQL("insert into country values('Thuraya (Mobile Satellite service)','+882 16');");
		db.execSQL("insert into country values('Togo','+228');");
		db.execSQL("insert into country values('Tokelau','+690');");
		db.execSQL("insert into country values('Tonga','+676');");
		db.execSQL("insert into country values('Trinidad and Tobago','+1 868');");
		db.execSQL("insert into country values('Tunisia','+216');");
		db.execSQL("insert into country values('Turkey','+90');");
		db.execSQL("insert into country values('Turkmenistan','+993');");
		db.execSQL("insert into country values('Turks and Caicos Islands','+1 649');");
		db.execSQL("insert into country values('Tuvalu','+688');");
		db.execSQL("insert into country values('Uganda','+256');");
		db.execSQL("insert into country values('Ukraine','+380');");
		db.execSQL("insert into country values('United Arab Emirates','+971');");
		// '+44' also appears under Guernsey, Isle of Man and Jersey. One code maps to four names.
		db.execSQL("insert into country values('United Kingdom','+44');");
		db.execSQL("insert into country values('United States','+1');");
		db.execSQL("insert into country values('Universal Personal Telecommunications (UPT)','+878');");
		db.execSQL("insert into country values('Uruguay','+598');");
		db.execSQL("insert into country values('Uzbekistan','+998');");
		db.execSQL("insert into country values('Vanuatu','+678');");
		db.execSQL("insert into country values('Venezuela','+58');");
		db.execSQL("insert into country values('Vietnam','+84');");
		// The same territory appears earlier as 'British Virgin Islands' with the identical code,
		// so the table holds two name spellings that lead to one code.
		db.execSQL("insert into country values('Virgin Islands, British','+1 284');");
		db.execSQL("insert into country values('Virgin Islands, US','+1 340');");
		db.execSQL("insert into country values('Wake Island','+1 808');");
		db.execSQL("insert into country values('Wallis and Futuna','+681');");
		db.execSQL("insert into country values('Yemen','+967');");
		db.execSQL("insert into country values('Zambia','+260');");
		// Shares '+255' with the row for its neighbouring country above. This is another case
		// where one code has two names.
		db.execSQL("insert into country values('Zanzibar','+255');");
		// Last seeded row. New countries can be appended anywhere in this method, but an existing
		// install only receives them through a new onUpgrade step, since this method runs from
		// onCreate alone.
		db.execSQL("insert into country values('Zimbabwe','+263');");
	}
}

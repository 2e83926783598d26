/*
 * Maps VideoDownloadBean objects to rows of a 25-column SQLite table through greenDAO's
 * AbstractDao, with the Long "_id" column as the key. Properties gives each field an ordinal and a
 * column name, createTable and dropTable manage the table, the two bindValues methods write an
 * entity into a prepared statement, and readKey and the readEntity methods read a cursor row back
 * into a bean. One column order ties all of these together: a field with property ordinal n sits
 * at cursor column offset + n and at statement parameter n + 1. Adding, removing or reordering a
 * column therefore means changing Properties, the CREATE TABLE text, both bindValues methods and
 * both readEntity methods in step.
 */
package com.allelia.yuekao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.allelia.yuekao.bean.VideoDownloadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_DOWNLOAD_BEAN".
*/
public class VideoDownloadBeanDao extends AbstractDao<VideoDownloadBean, Long> {

    /**
     * The same table name is also written as a literal inside the SQL strings of createTable and
     * dropTable, so a rename must change all three places.
     */
    public static final String TABLENAME = "VIDEO_DOWNLOAD_BEAN";

    /**
     * Properties of entity VideoDownloadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property with the primary-key flag set, and it maps to the "_id"
         * column. Every ordinal in this class equals the column's position in CREATE TABLE and its
         * cursor offset in readEntity.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property userId = new Property(1, Integer.class, "userId", false, "USER_ID");
        public final static Property appId = new Property(2, Integer.class, "appId", false, "APP_ID");
        public final static Property videoId = new Property(3, String.class, "videoId", false, "VIDEO_ID");
        public final static Property videoName = new Property(4, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property videoImage = new Property(5, String.class, "videoImage", false, "VIDEO_IMAGE");
        /**
         * videoSize is the only non-key numeric field typed as Long; the other numeric fields are
         * Integer. It is written with bindLong and read with getLong, so values larger than the
         * int range are kept intact.
         */
        public final static Property videoSize = new Property(6, Long.class, "videoSize", false, "VIDEO_SIZE");
        public final static Property videoAuth = new Property(7, String.class, "videoAuth", false, "VIDEO_AUTH");
        public final static Property videoPath = new Property(8, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property courseTitle = new Property(9, String.class, "courseTitle", false, "COURSE_TITLE");
        public final static Property courseId = new Property(10, Integer.class, "courseId", false, "COURSE_ID");
        public final static Property courseImage = new Property(11, String.class, "courseImage", false, "COURSE_IMAGE");
        /**
         * SQLite has no boolean type, so hasBook is stored in an INTEGER column as 1 or 0, and an
         * unset value is stored as NULL.
         */
        public final static Property hasBook = new Property(12, Boolean.class, "hasBook", false, "HAS_BOOK");
        public final static Property bookTitle = new Property(13, String.class, "bookTitle", false, "BOOK_TITLE");
        public final static Property bookId = new Property(14, Integer.class, "bookId", false, "BOOK_ID");
        public final static Property bookImage = new Property(15, String.class, "bookImage", false, "BOOK_IMAGE");
        public final static Property chapterTitle = new Property(16, String.class, "chapterTitle", false, "CHAPTER_TITLE");
        public final static Property chapterId = new Property(17, Integer.class, "chapterId", false, "CHAPTER_ID");
        public final static Property studyProgress = new Property(18, Integer.class, "studyProgress", false, "STUDY_PROGRESS");
        public final static Property studyNum = new Property(19, Integer.class, "studyNum", false, "STUDY_NUM");
        public final static Property downloadProgress = new Property(20, Integer.class, "downloadProgress", false, "DOWNLOAD_PROGRESS");
        public final static Property downloadState = new Property(21, Integer.class, "downloadState", false, "DOWNLOAD_STATE");
        public final static Property videoNum = new Property(22, Integer.class, "videoNum", false, "VIDEO_NUM");
        public final static Property downloadSpeed = new Property(23, String.class, "downloadSpeed", false, "DOWNLOAD_SPEED");
        public final static Property videoEndTime = new Property(24, String.class, "videoEndTime", false, "VIDEO_END_TIME");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a DaoSession.
     */
    public VideoDownloadBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with a DaoSession as well as the DaoConfig; the session is handed to the base
     * class.
     */
    public VideoDownloadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so
        // calling it again on an existing table does nothing. When it is false, SQLite raises an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The order of columns here sets the table layout that the fixed cursor offsets in
        // readEntity rely on. AUTOINCREMENT on _id makes SQLite hand out a new, larger rowid
        // whenever a row is inserted with a NULL id.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_DOWNLOAD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"APP_ID\" INTEGER," + // 2: appId
                "\"VIDEO_ID\" TEXT," + // 3: videoId
                "\"VIDEO_NAME\" TEXT," + // 4: videoName
                "\"VIDEO_IMAGE\" TEXT," + // 5: videoImage
                "\"VIDEO_SIZE\" INTEGER," + // 6: videoSize
                "\"VIDEO_AUTH\" TEXT," + // 7: videoAuth
                "\"VIDEO_PATH\" TEXT," + // 8: videoPath
                "\"COURSE_TITLE\" TEXT," + // 9: courseTitle
                "\"COURSE_ID\" INTEGER," + // 10: courseId
                "\"COURSE_IMAGE\" TEXT," + // 11: courseImage
                "\"HAS_BOOK\" INTEGER," + // 12: hasBook
                "\"BOOK_TITLE\" TEXT," + // 13: bookTitle
                "\"BOOK_ID\" INTEGER," + // 14: bookId
                "\"BOOK_IMAGE\" TEXT," + // 15: bookImage
                "\"CHAPTER_TITLE\" TEXT," + // 16: chapterTitle
                "\"CHAPTER_ID\" INTEGER," + // 17: chapterId
                "\"STUDY_PROGRESS\" INTEGER," + // 18: studyProgress
                "\"STUDY_NUM\" INTEGER," + // 19: studyNum
                "\"DOWNLOAD_PROGRESS\" INTEGER," + // 20: downloadProgress
                "\"DOWNLOAD_STATE\" INTEGER," + // 21: downloadState
                "\"VIDEO_NUM\" INTEGER," + // 22: videoNum
                "\"DOWNLOAD_SPEED\" TEXT," + // 23: downloadSpeed
                "\"VIDEO_END_TIME\" TEXT);"); // 24: videoEndTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the plain DROP TABLE fails with an SQLite error if the table is
        // missing. With ifExists true, a missing table is ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_DOWNLOAD_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement from the entity's getters, using parameter positions 1 to
     * 25 in property order. Each null field is skipped rather than bound, so that parameter stays
     * NULL.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, VideoDownloadBean entity) {
        // Statements can be reused for many entities. Clearing first resets every parameter to
        // NULL, so a field that is null now cannot keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // If id is null the first parameter stays NULL, and on insert SQLite then assigns a fresh
        // _id. If id is set, that exact key is written.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            // The Integer is unboxed and widened to long, because the statement only offers
            // bindLong for integer columns.
            stmt.bindLong(2, userId);
        }
 
        Integer appId = entity.getAppId();
        if (appId != null) {
            stmt.bindLong(3, appId);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(4, videoId);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(5, videoName);
        }
 
        String videoImage = entity.getVideoImage();
        if (videoImage != null) {
            stmt.bindString(6, videoImage);
        }
 
        Long videoSize = entity.getVideoSize();
        if (videoSize != null) {
            // videoSize is already a Long, so it is bound at position 7 without widening.
            stmt.bindLong(7, videoSize);
        }
 
        String videoAuth = entity.getVideoAuth();
        if (videoAuth != null) {
            stmt.bindString(8, videoAuth);
        }
 
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(9, videoPath);
        }
 
        String courseTitle = entity.getCourseTitle();
        if (courseTitle != null) {
            stmt.bindString(10, courseTitle);
        }
 
        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(11, courseId);
        }
 
        String courseImage = entity.getCourseImage();
        if (courseImage != null) {
            stmt.bindString(12, courseImage);
        }
 
        // hasBook has three states: true binds 1, false binds 0, and null leaves the parameter
        // NULL so that readEntity later gives back null.
        Boolean hasBook = entity.getHasBook();
        if (hasBook != null) {
            stmt.bindLong(13, hasBook ? 1L: 0L);
        }
 
        String bookTitle = entity.getBookTitle();
        if (bookTitle != null) {
            stmt.bindString(14, bookTitle);
        }
 
        Integer bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindLong(15, bookId);
        }
 
        String bookImage = entity.getBookImage();
        if (bookImage != null) {
            stmt.bindString(16, bookImage);
        }
 
        String chapterTitle = entity.getChapterTitle();
        if (chapterTitle != null) {
            stmt.bindString(17, chapterTitle);
        }
 
        Integer chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(18, chapterId);
        }
 
        Integer studyProgress = entity.getStudyProgress();
        if (studyProgress != null) {
            stmt.bindLong(19, studyProgress);
        }
 
        Integer studyNum = entity.getStudyNum();
        if (studyNum != null) {
            stmt.bindLong(20, studyNum);
        }
 
        Integer downloadProgress = entity.getDownloadProgress();
        if (downloadProgress != null) {
            stmt.bindLong(21, downloadProgress);
        }
 
        Integer downloadState = entity.getDownloadState();
        if (downloadState != null) {
            stmt.bindLong(22, downloadState);
        }
 
        Integer videoNum = entity.getVideoNum();
        if (videoNum != null) {
            stmt.bindLong(23, videoNum);
        }
 
        String downloadSpeed = entity.getDownloadSpeed();
        if (downloadSpeed != null) {
            stmt.bindString(24, downloadSpeed);
        }
 
        String videoEndTime = entity.getVideoEndTime();
        if (videoEndTime != null) {
            // Position 25 is the last parameter. Positions are property ordinal + 1, for example
            // videoEndTime has ordinal 24 and is bound at position 25.
            stmt.bindString(25, videoEndTime);
        }
    }

    /**
     * Does the same work as the DatabaseStatement overload, but against Android's SQLiteStatement.
     * Both overloads must bind identical positions, or rows would differ depending on which
     * statement type is used.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, VideoDownloadBean entity) {
        // Clearing here has the same purpose as in the other overload: skipped null fields must
        // end up NULL, not hold a value left over from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        Integer appId = entity.getAppId();
        if (appId != null) {
            stmt.bindLong(3, appId);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(4, videoId);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(5, videoName);
        }
 
        String videoImage = entity.getVideoImage();
        if (videoImage != null) {
            stmt.bindString(6, videoImage);
        }
 
        Long videoSize = entity.getVideoSize();
        if (videoSize != null) {
            stmt.bindLong(7, videoSize);
        }
 
        String videoAuth = entity.getVideoAuth();
        if (videoAuth != null) {
            stmt.bindString(8, videoAuth);
        }
 
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(9, videoPath);
        }
 
        String courseTitle = entity.getCourseTitle();
        if (courseTitle != null) {
            stmt.bindString(10, courseTitle);
        }
 
        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(11, courseId);
        }
 
        String courseImage = entity.getCourseImage();
        if (courseImage != null) {
            stmt.bindString(12, courseImage);
        }
 
        Boolean hasBook = entity.getHasBook();
        if (hasBook != null) {
            // Uses the same 1/0 encoding as the other overload, so the two paths store the same
            // value for the same flag.
            stmt.bindLong(13, hasBook ? 1L: 0L);
        }
 
        String bookTitle = entity.getBookTitle();
        if (bookTitle != null) {
            stmt.bindString(14, bookTitle);
        }
 
        Integer bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindLong(15, bookId);
        }
 
        String bookImage = entity.getBookImage();
        if (bookImage != null) {
            stmt.bindString(16, bookImage);
        }
 
        String chapterTitle = entity.getChapterTitle();
        if (chapterTitle != null) {
            stmt.bindString(17, chapterTitle);
        }
 
        Integer chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(18, chapterId);
        }
 
        Integer studyProgress = entity.getStudyProgress();
        if (studyProgress != null) {
            stmt.bindLong(19, studyProgress);
        }
 
        Integer studyNum = entity.getStudyNum();
        if (studyNum != null) {
            stmt.bindLong(20, studyNum);
        }
 
        Integer downloadProgress = entity.getDownloadProgress();
        if (downloadProgress != null) {
            stmt.bindLong(21, downloadProgress);
        }
 
        Integer downloadState = entity.getDownloadState();
        if (downloadState != null) {
            stmt.bindLong(22, downloadState);
        }
 
        Integer videoNum = entity.getVideoNum();
        if (videoNum != null) {
            stmt.bindLong(23, videoNum);
        }
 
        String downloadSpeed = entity.getDownloadSpeed();
        if (downloadSpeed != null) {
            stmt.bindString(24, downloadSpeed);
        }
 
        String videoEndTime = entity.getVideoEndTime();
        if (videoEndTime != null) {
            stmt.bindString(25, videoEndTime);
        }
    }

    /**
     * Reads only the primary key from a row. The offset is the index of this entity's first column
     * in the cursor, so the key is found at offset + 0 even when other columns come before it.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id is returned as null rather than 0, so a missing key is never mistaken for row
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new bean from the cursor row that begins at offset, reading the 25 columns in
     * property order.
     */
    @Override
    public VideoDownloadBean readEntity(Cursor cursor, int offset) {
        // The arguments are positional, so they must follow the exact parameter order the bean's
        // constructor takes. Swapping two columns of the same type, such as two String columns,
        // would still compile but would silently mix up the fields. Every column is checked with
        // isNull first, so a NULL becomes null and not a primitive default such as 0 or an empty
        // value.
        VideoDownloadBean entity = new VideoDownloadBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // appId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // videoId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // videoImage
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // videoSize
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // videoAuth
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // videoPath
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // courseTitle
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // courseId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // courseImage
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // hasBook
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // bookTitle
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // bookId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // bookImage
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // chapterTitle
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // chapterId
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // studyProgress
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // studyNum
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // downloadProgress
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // downloadState
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // videoNum
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // downloadSpeed
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // videoEndTime
        );
        return entity;
    }
     
    /**
     * Overwrites the fields of an existing bean from the cursor row, instead of allocating a new
     * one. It reads the same offsets as the constructor-based readEntity, so the two methods must
     * change together.
     */
    @Override
    public void readEntity(Cursor cursor, VideoDownloadBean entity, int offset) {
        // The id is set from the row as well, so after this call the bean's key matches the row it
        // was read from.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAppId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setVideoId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideoImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVideoSize(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setVideoAuth(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVideoPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCourseTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCourseId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setCourseImage(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Any nonzero stored value reads as true: 1 gives true and 0 gives false, while a NULL
        // gives null.
        entity.setHasBook(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setBookTitle(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBookId(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setBookImage(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setChapterTitle(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setChapterId(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setStudyProgress(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setStudyNum(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setDownloadProgress(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setDownloadState(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setVideoNum(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setDownloadSpeed(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setVideoEndTime(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /**
     * Receives the rowid SQLite returned for the insert and stores it in the bean as its id. Later
     * key-based calls on this bean, such as getKey and hasKey, then refer to the inserted row. The
     * same value is returned, boxed as a Long.
     */
    @Override
    public final Long updateKeyAfterInsert(VideoDownloadBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the bean's id, or null when the entity itself is null. It gives null too when the
     * bean has not been saved and its id is still unset.
     */
    @Override
    public Long getKey(VideoDownloadBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this method does not check for null, so the entity passed in must be non-null.
     * It returns false for a bean whose id is unset.
     */
    @Override
    public boolean hasKey(VideoDownloadBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true on every call, declaring that entities of this type can be updated.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}

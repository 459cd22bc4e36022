/*
 * Turns an Artwork into the bound parameters of an INSERT into the Artwork table. createQuery
 * gives the fixed SQL, and writeInto binds every field in column order, converting the component
 * name, URI, date and intent to text or numbers and binding NULL wherever a value is null. The
 * order of the bind calls must match the column list, since parameters are bound by position.
 */
package com.welrovan.auto.wallpaper.room;

import android.content.Intent;
import android.net.Uri;

import com.welrovan.auto.wallpaper.room.converter.ComponentNameTypeConverter;

import java.util.Date;

import unnamed.AbstractTransaction;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insert adapter for Artwork. Parameter order follows the column list in createQuery, 1 through
 * 10.
 */
class ArtworkInsertAdapter extends AbstractTransaction
{

    @Override
    public final String createQuery()
    {
        // nullif(?, 0) turns an id of 0 into NULL, so a new Artwork with the default id gets an id
        // assigned by SQLite. INSERT OR ABORT fails on a duplicate id.
        return "INSERT OR ABORT INTO `Artwork`(`_id`,`sourceComponentName`,`imageUri`,`title`,`byline`,`attribution`,`token`,`metaFont`,`date_added`,`viewIntent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void writeInto(SupportSQLiteStatement statement, Object o)
    {
        Artwork artwork = (Artwork) o;
        // An id of 0 is bound like any other value; the SQL, not this code, decides that it means
        // a new row.
        statement.bindLong(1, artwork.id);
        // Stored as the short flattened form, the same text
        // ComponentNameTypeConverter.toComponentName reads back; a null component becomes NULL.
        String s = ComponentNameTypeConverter.fromComponentName(artwork.sourceComponentName);
        if (s == null)
        {
            statement.bindNull(2);
        } else
        {
            statement.bindString(2, s);
        }
        Uri imageUri = artwork.imageUri;
        String intentUri = null;
        String uriString;
        if (imageUri == null)
        {
            uriString = null;
        } else
        {
            uriString = imageUri.toString();
        }
        if (uriString == null)
        {
            statement.bindNull(3);
        } else
        {
            statement.bindString(3, uriString);
        }
        // The five text fields that follow share one rule: null is bound as NULL, anything else as
        // the string itself.
        String title = artwork.title;
        if (title == null)
        {
            statement.bindNull(4);
        } else
        {
            statement.bindString(4, title);
        }
        String byline = artwork.byline;
        if (byline == null)
        {
            statement.bindNull(5);
        } else
        {
            statement.bindString(5, byline);
        }
        String attribution = artwork.attribution;
        if (attribution == null)
        {
            statement.bindNull(6);
        } else
        {
            statement.bindString(6, attribution);
        }
        String token = artwork.token;
        if (token == null)
        {
            statement.bindNull(7);
        } else
        {
            statement.bindString(7, token);
        }
        String metaFont = artwork.metaFont;
        if (metaFont == null)
        {
            statement.bindNull(8);
        } else
        {
            statement.bindString(8, metaFont);
        }
        Date dateAdded = artwork.dateAdded;
        Long l;
        // A zero timestamp is stored as NULL
        if (dateAdded != null && dateAdded.getTime() != 0L)
        {
            l = dateAdded.getTime();
        } else
        {
            l = null;
        }
        if (l == null)
        {
            statement.bindNull(9);
        } else
        {
            statement.bindLong(9, l);
        }
        Intent viewIntent = artwork.viewIntent;
        if (viewIntent != null)
        {
            // The intent is stored as its URI string with URI_INTENT_SCHEME, the text that
            // IntentTypeConverter.toIntent reads back.
            intentUri = viewIntent.toUri(Intent.URI_INTENT_SCHEME);
        }
        // Returning right after binding NULL keeps parameter 10 bound exactly once.
        if (intentUri == null)
        {
            statement.bindNull(10);
            return;
        }
        statement.bindString(10, intentUri);
    }

    public ArtworkInsertAdapter(RoomDatabase db)
    {
        super(db, 0);
    }
}

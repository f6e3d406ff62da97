/*
 * Drives the Detalle screen end to end under Robolectric. Each test signs in to a profile, taps a
 * content card to open Detalle, and then works its rows, toolbar menu and dialogs. It checks the
 * result in three places: the views, the local store read through MOpinion, MNotificacion and
 * MCuenta, and the rows and call log kept by the inherited servidor. The private helpers at the
 * bottom find cards and rows inside RecyclerViews and ViewPager2 tabs, and idle the main looper
 * after each tap so posted work runs before the next assertion. Saves that finish later are
 * awaited through esperar before any stored value is read.
 */
package top.selvizo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import top.selvizo.Programa;
import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjNotificacion;
import top.selvizo.data.modelo.sql.ObjOpinion;
import top.selvizo.data.source.basedatos.MCuenta;
import top.selvizo.data.source.basedatos.MNotificacion;
import top.selvizo.data.source.basedatos.MOpinion;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui._06_detalle.Detalle;
import top.selvizo.ui.objeto.ObjAudio;

/** The detail screen Detalle, opened from a content card as the program does. */
public class DetalleTest extends Programa {

    @Test
    public void abrirUnaTarjetaAvisaQueSeVioYMuestraSusRenglonesYElPie() throws Exception {
        // The pair 2, 45 passed to the local query is the same pair used below to filter the
        // server rows on iUsu and iPCo, so both checks look at one opinion.
        Detalle d = abrirDetalle("Panadería La Espiga", "cliente", "cliente123", "Nuestra historia");

        // The "seen" call: the server keeps it, then the local opinion is marked seen.
        esperar(() -> MOpinion.getInstance(d).mConsultarPorUsuarioContenido(2, 45) != null, 5000);
        assertEquals(1, MOpinion.getInstance(d).mConsultarPorUsuarioContenido(2, 45).iVisto);
        // The iDetalle value of 0 picks the content-level row, not a row-level one. entero turns
        // an absent iVisto into 0, so a row without the field fails the assertion instead of
        // throwing.
        assertEquals(1, entero(servidor.getFilas("opinion", "iUsu", 2, "iPCo", 45, "iDetalle", 0).get(0), "iVisto"));

        assertEquals("Nuestra historia", ((Toolbar) d.findViewById(R.id.tbHerramientas)).getTitle());
        assertNotNull(((ImageView) d.findViewById(R.id.imaFondo)).getDrawable());
        assertNotNull(renglon(d, "Desde 1985"));
        assertTrue(textos(renglon(d, "Los inicios")).contains("Primer párrafo"));
        // The article row carries the chxLeido check box that the marking tests toggle.
        assertNotNull(renglon(d, "Los inicios").findViewById(R.id.chxLeido));
        assertTrue(textos(renglon(d, "Horario de atención")).contains("07:00"));
        assertTrue(textos(renglon(d, "Precios de mayoreo")).contains("10% de descuento"));
        assertTrue(textos(renglon(d, "Café de olla")).contains("$25.00"));
        assertNotNull(renglon(d, "Postal del aniversario"));

        // textos gathers every text under the footer, so each check below is a membership test on
        // the joined list.
        List<String> pie = textos(d.findViewById(R.id.llPie));
        assertTrue(pie.toString(), pie.contains("Síguenos") && pie.contains("Tienda") && pie.contains("Teléfono"));
        assertTrue(pie.toString(), pie.contains("Receta de conchas"));
        // These labels must be absent for this content; the form test shows lblEnviar on another
        // kind of content.
        assertFalse(pie.toString(), pie.contains("Comprar") || pie.contains("Enviar"));
        d.findViewById(R.id.lblRedSocial).performClick();
        // The tap opens a list dialog tagged with the siguenos string. elegir picks the item, and
        // the next started intent must be a VIEW intent to the profile's address.
        elegir(d, d.getString(R.string.siguenos), "Instagram");
        assertEquals("https://instagram.com/laespiga", verSitio(siguienteIntent(2000)));
        d.findViewById(R.id.lblTelefono).performClick();
        // The contact list turns the e-mail item into a mailto address.
        elegir(d, d.getString(R.string.contactanos), "Correo electrónico: contacto@laespiga.example");
        assertEquals("mailto:contacto@laespiga.example", verSitio(siguienteIntent(2000)));
    }

    @Test
    public void siguienteYAnteriorAbrenElContenidoVecinoDeLaPublicacion() throws Exception {
        Detalle concha = abrirDetalle("Panadería La Espiga", "cliente", "cliente123", "Concha de vainilla");
        TextView lblSiguiente = concha.findViewById(R.id.lblSiguiente);
        assertEquals("Cuernito", lblSiguiente.getText().toString());
        // The first content of the publication has no previous neighbour, so its label is hidden
        // rather than left empty.
        assertEquals(View.GONE, concha.findViewById(R.id.lblAnterior).getVisibility());

        lblSiguiente.performClick();
        // Moving to the neighbour finishes this Detalle and starts a new one. The test takes the
        // new activity from siguiente instead of reusing the old reference.
        assertTrue(concha.isFinishing());
        Detalle cuernito = siguiente(Detalle.class, 5000);
        assertEquals("Cuernito", ((Toolbar) cuernito.findViewById(R.id.tbHerramientas)).getTitle());
        assertNotNull(renglon(cuernito, "Harina, mantequilla y levadura"));
        // Opening the neighbour logs its own getWSCrearOpinion call on the server, found here by
        // method name and content 41.
        esperar(() -> !servidor.getFilas("llamada", "sMetodo", "getWSCrearOpinion", "contenido", "41").isEmpty(), 5000);
        // The last content of the publication hides the next label.
        assertEquals(View.GONE, cuernito.findViewById(R.id.lblSiguiente).getVisibility());

        TextView lblAnterior = cuernito.findViewById(R.id.lblAnterior);
        assertEquals("Concha de vainilla", lblAnterior.getText().toString());
        lblAnterior.performClick();
        assertEquals("Concha de vainilla", ((Toolbar) siguiente(Detalle.class, 5000).findViewById(R.id.tbHerramientas)).getTitle());
    }

    @Test
    public void marcarUnArticuloComoLeidoLoCreaYDesmarcarloLoActualiza() throws Exception {
        Detalle d = abrirDetalle("Comunidad San José", "lucia", "lucia123", "Kermés de la comunidad");
        MOpinion mOpinion = MOpinion.getInstance(d);

        ((CheckBox) renglon(d, "Invitación").findViewById(R.id.chxLeido)).performClick();
        // The three-argument query adds the row id 182 and reads the opinion of that one row. On a
        // first tick there is no such row yet, so it is created through getWSCrearOpinionMarca
        // with sConfi3 set to "1".
        esperar(() -> mOpinion.mConsultarPorUsuarioContenido(3, 60, 182) != null, 5000);
        assertEquals("1", mOpinion.mConsultarPorUsuarioContenido(3, 60, 182).sConfi3);
        assertEquals(1, servidor.getFilas("llamada", "sMetodo", "getWSCrearOpinionMarca").size());
        assertEquals("1", servidor.getFilas("opinion", "iUsu", 3, "iPCo", 60, "iDetalle", 182).get(0).get("sConfi3").getAsString());
        assertTrue(((CheckBox) renglon(d, "Invitación").findViewById(R.id.chxLeido)).isChecked());

        ((CheckBox) renglon(d, "Invitación").findViewById(R.id.chxLeido)).performClick();
        esperar(() -> "0".equals(mOpinion.mConsultarPorUsuarioContenido(3, 60, 182).sConfi3), 5000);
        assertEquals(1, servidor.getFilas("llamada", "sMetodo", "getWSActualizarOpinion").size());
        assertEquals("0", servidor.getFilas("opinion", "iUsu", 3, "iPCo", 60, "iDetalle", 182).get(0).get("sConfi3").getAsString());
        assertFalse(((CheckBox) renglon(d, "Invitación").findViewById(R.id.chxLeido)).isChecked());
    }

    @Test
    public void elComentarioEscritoEnUnArticuloEnciendeSuIcono() throws Exception {
        Detalle d = abrirDetalle("Comunidad San José", "lucia", "lucia123", "Kermés de la comunidad");
        ImageView imaComentar = renglon(d, "Invitación").findViewById(R.id.imaComentar);
        // The icon is identified by the drawable resource it was built from, read through its
        // shadow.
        assertEquals(R.drawable.i_comentario_off, shadowOf(imaComentar.getDrawable()).getCreatedFromResId());
        imaComentar.performClick();
        // dialogo returns the DialogFragment shown with that tag, here the title string. The guest
        // test shows that it gives null when none is shown.
        AlertDialog dComentario = (AlertDialog) dialogo(d, d.getString(R.string.comentarios)).getDialog();
        ((EditText) dComentario.findViewById(R.id.txtComentarios)).setText("Llevo tamales");
        dComentario.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Saved, the screen shows its rows again: the row's icon now tells that it has a comment
        esperar(() -> shadowOf(((ImageView) renglon(d, "Invitación").findViewById(R.id.imaComentar)).getDrawable())
                .getCreatedFromResId() == R.drawable.i_comentario_on, 5000);
        assertEquals("Llevo tamales", MOpinion.getInstance(d).mConsultarPorUsuarioContenido(3, 60, 182).sComentario);
    }

    @Test
    public void laOpinionDelContenidoYElComentarioDeUnRenglonSeGuardanYSeVen() throws Exception {
        Detalle d = abrirDetalle("Comunidad San José", "lucia", "lucia123", "Kermés de la comunidad");
        MOpinion mOpinion = MOpinion.getInstance(d);

        // menu asserts that the item is visible before firing it, then idles so the dialog is
        // shown before the lookup.
        menu(d, R.id.itmOpinar);
        AlertDialog dOpinion = (AlertDialog) dialogo(d, d.getString(R.string.opinion)).getDialog();
        ((RatingBar) dOpinion.findViewById(R.id.barEstrella)).setRating(4);
        // Tapping imaMegusta in the dialog is what stores iMeGusta as 1 on the server row checked
        // below.
        dOpinion.findViewById(R.id.imaMegusta).performClick();
        ((EditText) dOpinion.findViewById(R.id.txtComentarios)).setText("Muy bonita");
        dOpinion.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait needs both conditions: a stored row that does not yet hold 4 stars would pass a
        // null check alone.
        esperar(() -> mOpinion.mConsultarPorUsuarioContenido(3, 60) != null && mOpinion.mConsultarPorUsuarioContenido(3, 60).iEstrellas == 4, 5000);
        assertEquals("Muy bonita", mOpinion.mConsultarPorUsuarioContenido(3, 60).sComentario);
        JsonObject oServidor = servidor.getFilas("opinion", "iUsu", 3, "iPCo", 60, "iDetalle", 0).get(0);
        assertEquals(4, entero(oServidor, "iEstrellas"));
        assertEquals(1, entero(oServidor, "iMeGusta"));
        assertEquals("Muy bonita", oServidor.get("sComentario").getAsString());

        renglon(d, "Cooperación").findViewById(R.id.imaComentar).performClick();
        AlertDialog dComentario = (AlertDialog) dialogo(d, d.getString(R.string.comentarios)).getDialog();
        ((EditText) dComentario.findViewById(R.id.txtComentarios)).setText("Llevo \"tamales\"");
        dComentario.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar(() -> mOpinion.mConsultarPorUsuarioContenido(3, 60, 183) != null, 5000);
        assertEquals("Llevo \"tamales\"", servidor.getFilas("opinion", "iUsu", 3, "iPCo", 60, "iDetalle", 183).get(0).get("sComentario").getAsString());
        esperar(() -> textos(renglon(d, "Cooperación")).contains("Llevo \"tamales\""), 5000);
    }

    @Test
    public void losAjustesDelCancioneroCambianLaLetraYDejanSoloLaLetra() throws Exception {
        Detalle d = abrirDetalle("Comunidad San José", "lucia", "lucia123", "Alegría");
        TextView lblCanto = renglon(d, "Entrada").findViewById(R.id.lblDescripcion);
        // Before any change, the lyrics start with a chord line above the first verse.
        assertTrue(lblCanto.getText().toString().startsWith("Do            Sol\nAlegría"));

        menu(d, R.id.itmAcordes);
        AlertDialog dAjustes = (AlertDialog) dialogo(d, d.getString(R.string.ajustes)).getDialog();
        ((Spinner) dAjustes.findViewById(R.id.cbxLetra)).setSelection(5);
        ((Spinner) dAjustes.findViewById(R.id.cbxAcordes)).setSelection(1);
        dAjustes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        MOpinion mOpinion = MOpinion.getInstance(d);
        esperar(() -> "1".equals(mOpinion.mConsultarPorUsuarioContenido(3, 61).sConfi3), 5000);
        // The local value is read only after the wait on sConfi3 has passed.
        assertEquals(22, mOpinion.mConsultarPorUsuarioContenido(3, 61).iConfi1);
        JsonObject oServidor = servidor.getFilas("opinion", "iUsu", 3, "iPCo", 61, "iDetalle", 0).get(0);
        assertEquals(22, entero(oServidor, "iConfi1"));
        assertEquals("1", oServidor.get("sConfi3").getAsString());
        TextView lblLetra = renglon(d, "Entrada").findViewById(R.id.lblDescripcion);
        assertEquals("Alegría, alegría, hermanos\ncantemos con el corazón\n", lblLetra.getText().toString());
        // getTextSize returns pixels. Dividing by scaledDensity gives sp, so the label must be
        // drawn at the 22 stored in iConfi1, within 0.01.
        assertEquals(22f, lblLetra.getTextSize() / d.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }

    @Test
    public void elFondoCompradoSeVeEnUsoEnLaTiendaYSeEligeEnElDisenoDelCatalogo() throws Exception {
        // entrarAlPerfil returns the profile's activity. Unlike abrirDetalle, this test moves
        // between its tabs before opening a card.
        Activity juego = entrarAlPerfil("Aventura Animal", "cliente", "cliente123");
        SPreferencesApp.getInstance(juego).mActualizarTutorial(false);
        tocar(juego, "Tienda");
        tarjeta(juego, "Fondo de playa").performClick();
        // The store row of the background already bought must show the en_uso text and no discount
        // text anywhere in its joined texts.
        List<String> tienda = textos(renglon(siguiente(Detalle.class, 5000), "Cuesta 30 monedas"));
        assertTrue(tienda.toString(), tienda.contains(juego.getString(R.string.en_uso)));
        assertFalse(tienda.toString(), tienda.toString().contains("descuento"));

        tocar(juego, "Catálogo");
        tarjeta(juego, "León").performClick();
        Detalle d = siguiente(Detalle.class, 5000);

        menu(d, R.id.itmDiseno);
        AlertDialog dDiseno = (AlertDialog) dialogo(d, d.getString(R.string.catalago)).getDialog();
        Spinner cbxFondo = dDiseno.findViewById(R.id.cbxFondo);
        // The background bought earlier is offered at position 1 of cbxFondo. Choosing it is what
        // sets iConfi1 to 22.
        assertEquals("Fondo de playa", cbxFondo.getItemAtPosition(1));
        cbxFondo.setSelection(1);
        dDiseno.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // A one-element array lets the lambda keep the row it read, since a lambda can only
        // capture effectively final locals.
        ObjOpinion[] oLocal = new ObjOpinion[1];
        esperar(() -> (oLocal[0] = MOpinion.getInstance(d).mConsultarPorUsuarioContenido(2, 14)) != null && oLocal[0].iConfi1 == 22, 5000);
        assertEquals(22, entero(servidor.getFilas("opinion", "iUsu", 2, "iPCo", 14, "iDetalle", 0).get(0), "iConfi1"));
    }

    @Test
    public void enviarUnFormularioPideLasRespuestasObligatoriasYGuardaElAviso() throws Exception {
        Detalle d = abrirDetalle("Panadería La Espiga", "cliente", "cliente123", "Pedido de pastel para evento");
        MNotificacion mNotificacion = MNotificacion.getInstance(d);
        // The notification count is taken first, so the later checks are relative to what the
        // profile already holds.
        int iAvisos = mNotificacion.mConsultarPorUsuarioPerfil(2, 1).size();
        TextView lblEnviar = d.findViewById(R.id.lblEnviar);

        // A first send without the required answers keeps the screen open, shows the
        // campos_requeridos text and stores no notification.
        lblEnviar.performClick();
        esperar(() -> textos(d).contains(d.getString(R.string.campos_requeridos)), 5000);
        assertFalse(d.isFinishing());
        assertEquals(iAvisos, mNotificacion.mConsultarPorUsuarioPerfil(2, 1).size());

        View ocasion = renglon(d, "Ocasión *");
        // The question's controls are looked up only after tapping its name label.
        ocasion.findViewById(R.id.lblNombre).performClick();
        vistas(ocasion, RadioButton.class).get(0).performClick();
        View tamano = renglon(d, "Tamaño *");
        tamano.findViewById(R.id.lblNombre).performClick();
        vistas(tamano, Spinner.class).get(0).setSelection(2);
        // Idling lets the spinner's selection be handled before the ranges are checked and the
        // form is sent again.
        shadowOf(Looper.getMainLooper()).idle();
        // The optional questions of types 5 and 6 take their range from sComplemento3.
        assertEquals(3, vistas(renglon(d, "Pisos"), SeekBar.class).get(0).getMax());
        assertEquals(5, vistas(renglon(d, "Qué tan urgente es"), RatingBar.class).get(0).getMax());

        lblEnviar.performClick();
        // With the required answers given, the send finishes the activity.
        esperar(d::isFinishing, 5000);
        List<ObjNotificacion> lstAvisos = mNotificacion.mConsultarPorUsuarioPerfil(2, 1);
        assertEquals(iAvisos + 1, lstAvisos.size());
        // The new notification must carry iTNo 109 and a description built from the sender's name
        // and the form's title.
        assertTrue(lstAvisos.stream().anyMatch(o -> o.iTNo == 109
                && o.sDescripcion.equals("Carlos lleno formulario: Pedido de pastel para evento")));
    }

    @Test
    public void elMenuDelEventoLoAgendaCompartePantallaLeeEnVozAltaYMuestraLaAyuda() throws Exception {
        Detalle d = abrirDetalle("Comunidad San José", "lucia", "lucia123", "Retiro de jóvenes");
        ResolveInfo calendario = new ResolveInfo();
        calendario.activityInfo = new ActivityInfo();
        calendario.activityInfo.packageName = "com.calendario";
        calendario.activityInfo.name = "com.calendario.Evento";
        // The shadow package manager gets an activity registered for the calendar INSERT intent,
        // so that intent resolves here.
        shadowOf(d.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI), calendario);

        menu(d, R.id.itmCalendario);
        Intent evento = siguienteIntent(2000);
        assertEquals(Intent.ACTION_INSERT, evento.getAction());
        assertEquals("Retiro de jóvenes", evento.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Salón parroquial", evento.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        // The expected start is built with GregorianCalendar in the default time zone and compared
        // in milliseconds.
        assertEquals(new GregorianCalendar(2099, Calendar.OCTOBER, 15, 9, 0).getTimeInMillis(),
                evento.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));

        menu(d, R.id.itmCompartir);
        // The share intent comes wrapped in a chooser; the real SEND intent is read from
        // EXTRA_INTENT.
        Intent compartir = siguienteIntent(2000).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, compartir.getAction());
        assertEquals("image/png", compartir.getType());
        Uri uri = compartir.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("top.selvizo.activity.providers.FileProvider", uri.getAuthority());
        // The shared image is a screenshot file written under imagenes in the cache. Sharing also
        // raises iCompartido for user 3 and profile 3 to 1.
        assertTrue(new File(d.getCacheDir(), "imagenes/compartir.png").length() > 0);
        assertEquals(1, MCuenta.getInstance(d).mConsultarPorUsuarioPerfil(3, 3).iCompartido);

        menu(d, R.id.itmAudio);
        // The system's voice engine gets ready.
        ShadowTextToSpeech voz = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The init listener is called by hand with SUCCESS before the spoken text is read from the
        // shadow.
        voz.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        String sLeido = voz.getLastSpokenText();
        // The spoken text must hold both the schedule sentence and a row title.
        assertTrue(sLeido, sLeido.contains("Sábado de 09:00 a 18:00 horas.") && sLeido.contains("Programa del retiro"));

        menu(d, R.id.itmAyuda);
        // The help panel opens at the first message of a_tutorial_detalle.
        assertTrue(d.findViewById(R.id.llAyuda).isShown());
        assertEquals(d.getResources().getStringArray(R.array.a_tutorial_detalle)[0],
                ((TextView) d.findViewById(R.id.lblAyudaMensaje)).getText().toString());

        // The event's contact and listing rows.
        renglon(d, "Informes").performClick();
        elegir(d, d.getString(R.string.contactanos), "WhatsApp: 5215511223344");
        assertEquals("https://wa.me/5215511223344", verSitio(siguienteIntent(2000)));
        // In this row, the tap on imaImagen is what opens the link, not a tap on the row itself.
        renglon(d, "Qué llevar").findViewById(R.id.imaImagen).performClick();
        assertEquals("https://sanjose.example/retiro", verSitio(siguienteIntent(2000)));
    }

    @Test
    public void losRenglonesDescarganElArchivoAbrenLosEnlacesYTocanElAudio() throws Exception {
        Detalle d = abrirDetalle("Comunidad San José", "lucia", "lucia123", "Recursos para catequesis");

        // Tapping a file row copies the file to archivos in the cache. It then starts a chooser
        // around a VIEW intent with a FileProvider content URI, the file's MIME type and a read
        // grant.
        renglon(d, "Hoja para colorear").performClick();
        Intent elegir = siguienteIntent(5000);
        assertEquals(Intent.ACTION_CHOOSER, elegir.getAction());
        Intent abrir = elegir.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, abrir.getAction());
        assertEquals("content://top.selvizo.activity.providers.FileProvider/archivos/hoja_colorear.png", abrir.getDataString());
        assertEquals("image/png", abrir.getType());
        assertTrue((abrir.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(new File(d.getCacheDir(), "archivos/hoja_colorear.png").length() > 0);
        // The test waits until vpPaginaContenedor is shown before tapping further rows.
        esperar(() -> d.findViewById(R.id.vpPaginaContenedor).isShown(), 5000);

        renglon(d, "Página de la comunidad").performClick();
        assertEquals("https://sanjose.example", verSitio(siguienteIntent(2000)));
        renglon(d, "Biblia en tu teléfono").performClick();
        assertEquals("https://play.google.com/store/apps/details?id=org.biblia.example", verSitio(siguienteIntent(2000)));

        String sAudio = "https://sanjose.example/audio/alegria.mp3";
        // The source is registered with a duration of 60000 ms so that ShadowMediaPlayer knows it
        // and can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sAudio), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ImageView imaAudio = renglon(d, "Canto grabado").findViewById(R.id.imaImagen);
        assertEquals(R.drawable.i_musica, shadowOf(imaAudio.getDrawable()).getCreatedFromResId());
        imaAudio.performClick();
        // Playback state is read from ObjAudio.getInstance with the same context.
        ObjAudio oAudio = ObjAudio.getInstance(d, 0, 1);
        assertTrue(oAudio.isPlayAudioExterno());
        assertEquals(R.drawable.i_audio_stop, shadowOf(imaAudio.getDrawable()).getCreatedFromResId());
        imaAudio.performClick();
        assertFalse(oAudio.isPlayAudioExterno());
        // Stopping sets archivo_audio, not the i_musica the row started with.
        assertEquals(R.drawable.archivo_audio, shadowOf(imaAudio.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void losRenglonesDeListaYDeRecetaAbrenSuContenidoYLaImagenSeVe() throws Exception {
        Detalle kermes = abrirDetalle("Comunidad San José", "lucia", "lucia123", "Kermés de la comunidad");
        assertNotNull(renglon(kermes, "Aparece en"));
        // The row is found inside the "Aparece en" list. Tapping its name label opens that content
        // in a new Detalle.
        renglon(kermes, "Recursos para catequesis").findViewById(R.id.lblNombre).performClick();

        Detalle recursos = siguiente(Detalle.class, 5000);
        assertEquals("Recursos para catequesis", ((Toolbar) recursos.findViewById(R.id.tbHerramientas)).getTitle());
        assertTrue(textos(renglon(recursos, "Kermés de la comunidad")).contains("Este domingo después de misa"));
        WebView wvHtml = renglon(recursos, "Calendario").findViewById(R.id.wvDetalle);
        // The HTML row loads its markup through loadDataWithBaseURL, which the shadow records.
        assertTrue(shadowOf(wvHtml).getLastLoadDataWithBaseURL().data.contains("Catequesis los <b>sábados</b>"));
        View receta = renglon(recursos, "Ver el canto");
        assertTrue(textos(receta).contains("Alegría"));
        // In the recipe row, the image is what opens the linked song content.
        receta.findViewById(R.id.imaImagen).performClick();

        Detalle canto = siguiente(Detalle.class, 5000);
        assertEquals("Alegría", ((Toolbar) canto.findViewById(R.id.tbHerramientas)).getTitle());
        renglon(canto, "Partitura").findViewById(R.id.imaImagen).performClick();
        // Tapping the sheet image opens a dialog tagged ver; its positive button starts a VIEW
        // intent to the image file.
        AlertDialog dVer = (AlertDialog) dialogo(canto, canto.getString(R.string.ver)).getDialog();
        dVer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(verSitio(siguienteIntent(2000)).endsWith("/imagenes/partitura_alegria.png"));
    }

    @Test
    public void unInvitadoNoMarcaNiOpinaSinoQueSeLePideEntrar() throws Exception {
        // Empty user and password open the content as a guest.
        Detalle d = abrirDetalle("Comunidad San José", "", "", "Kermés de la comunidad");
        CheckBox chxLeido = renglon(d, "Invitación").findViewById(R.id.chxLeido);
        chxLeido.performClick();
        // For a guest the tick is undone and the login dialog is shown instead.
        assertFalse(chxLeido.isChecked());
        DialogFragment dSesion = dialogo(d, d.getString(R.string.login));
        assertNotNull(dSesion);
        ((AlertDialog) dSesion.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        menu(d, R.id.itmOpinar);
        // The opinion dialog never appears. The login dialog is shown again, and its positive
        // button starts Login with parametro 1 and finishes Detalle.
        assertNull(dialogo(d, d.getString(R.string.opinion)));
        ((AlertDialog) dialogo(d, d.getString(R.string.login)).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent login = siguienteIntent(2000);
        assertEquals("top.selvizo.ui._06_login.Login", login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("parametro", 0));
        assertTrue(d.isFinishing());
        // No marking call reaches the server while the user is a guest.
        assertTrue(servidor.getFilas("llamada", "sMetodo", "getWSCrearOpinionMarca").isEmpty());
    }

    // ---------------------------------------------------------------------------------------------

    /** From the start, the user enters the profile and taps the card of that content: Detalle opens. */
    private Detalle abrirDetalle(String sPerfil, String sUsuario, String sClave, String sTarjeta) throws Exception {
        Activity contenido = entrarAlPerfil(sPerfil, sUsuario, sClave);
        // A returning user who already went through the tutorials.
        SPreferencesApp.getInstance(contenido).mActualizarTutorial(false);
        View tarjeta = tarjeta(contenido, sTarjeta);
        // tarjeta gives null when no card matches, so the assertion names the missing card.
        assertNotNull("sin tarjeta " + sTarjeta, tarjeta);
        tarjeta.performClick();
        return siguiente(Detalle.class, 5000);
    }

    /** Chooses that item of the toolbar menu, as a tap does; it must be shown. */
    private static void menu(Detalle d, int iId) {
        Toolbar tb = d.findViewById(R.id.tbHerramientas);
        // A hidden item fails here, instead of being fired even though a user could not tap it.
        assertTrue(tb.getMenu().findItem(iId).isVisible());
        tb.getMenu().performIdentifierAction(iId, 0);
        // Idling runs the work posted by the action, such as showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The card with that text: in the shown lists, else in every tab and sub-tab of Contenido. */
    private static View tarjeta(Activity activity, String sNombre) {
        View raiz = activity.getWindow().getDecorView();
        // The lists already on screen are searched first, and the pagers are walked only when that
        // finds nothing.
        View v = renglon(raiz, sNombre);
        ViewPager2 vp = activity.findViewById(R.id.vpPaginaContenedor);
        // Each top tab t is flipped without animation and idled so its page is built. Then each
        // other shown ViewPager2 on that page is flipped through its pages s, and the search runs
        // after each flip. For example, with 3 tabs where tab 1 holds 2 sub-pages, the order is
        // tab 0, then tab 1 with sub-page 0 and then 1, and so on. Each loop stops as soon as v is
        // found.
        for (int t = 0; v == null && vp != null && t < vp.getAdapter().getItemCount(); t++) {
            vp.setCurrentItem(t, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (ViewPager2 sub : vistas(raiz, ViewPager2.class)) {
                for (int s = 0; v == null && sub != vp && sub.isShown() && s < sub.getAdapter().getItemCount(); s++) {
                    sub.setCurrentItem(s, false);
                    shadowOf(Looper.getMainLooper()).idle();
                    v = renglon(raiz, sNombre);
                }
            }
        }
        // null means no card matched in any tab or sub-tab, or that the activity has no
        // vpPaginaContenedor.
        return v;
    }

    /** The row that shows that text in the shown lists (not a pager's own), scrolled into view; null if none. */
    private static View renglon(View raiz, String sTexto) {
        List<RecyclerView> lst = vistas(raiz, RecyclerView.class);
        // The lists are searched in the reverse of the order vistas gives, so when two lists both
        // hold a matching row, the one vistas lists later wins.
        Collections.reverse(lst);
        for (RecyclerView rv : lst) {
            // Hidden lists are skipped, and so is a pager's own RecyclerView, whose items are
            // whole pages that would match any text they contain.
            for (int i = 0; rv.isShown() && !(rv.getParent() instanceof ViewPager2) && i < rv.getAdapter().getItemCount(); i++) {
                // Scrolling and idling binds position i; findViewHolderForAdapterPosition gives
                // null for a position that is not laid out.
                rv.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                if (h != null && textos(h.itemView).contains(sTexto)) return h.itemView;
            }
        }
        return null;
    }

    /** The row of the detail list that shows that text. */
    private static View renglon(Detalle d, String sTexto) {
        // This overload fails with the missing text instead of returning null.
        View v = renglon(d.getWindow().getDecorView(), sTexto);
        assertNotNull("sin renglon " + sTexto, v);
        return v;
    }

    /** Taps the shown label with that text. */
    private static void tocar(Activity activity, String sTexto) {
        for (TextView lbl : vistas(activity.getWindow().getDecorView(), TextView.class)) {
            // Every shown label with exactly that text is tapped, not just the first; the looper
            // is idled once after all taps.
            if (lbl.isShown() && lbl.getText().toString().equals(sTexto)) lbl.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item with that text in the list of the dialog shown with that tag. */
    private static void elegir(Activity activity, String sTag, String sItem) throws Exception {
        ListView lv = ((AlertDialog) dialogo(activity, sTag).getDialog()).getListView();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Items are compared by toString, so the text must match exactly.
            if (lv.getAdapter().getItem(i).toString().equals(sItem)) {
                // A fresh view from the adapter stands in for the tapped child, and its position
                // serves as both position and id.
                lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reaching the end without a match fails with the item and the dialog's tag.
        throw new AssertionError(sItem + " no está en " + sTag);
    }

    /** The address of a "view" intent. */
    private static String verSitio(Intent intent) {
        // The action is asserted first, so a non-VIEW intent fails here before its address is
        // read.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * An absent field reads as 0. For example, an object without iConfi1 gives 0 for that field.
     */
    private static int entero(JsonObject o, String sCampo) {
        return o.has(sCampo) ? o.get(sCampo).getAsInt() : 0;
    }
}

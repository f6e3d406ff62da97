/*
 * Runs the central panel of the game board: it finds the picture, obstacle, frame, text and audio
 * widgets in the given view, sizes them from the active user's settings, and fills them for the
 * active game held in the shared ETablero state. mCargarJuego loads the goal content, sets the
 * images and the two texts, then mConfiguraTipo shows or hides widgets by game type. Depending on
 * the type, it may start a rotation, attach a drop listener or pass the background to a
 * PRompecabezas. mMostrarImagen shows the outcome after play, and mActualizar and
 * mReproducirPregunta relay later refreshes and spoken prompts. Speech goes through estado.oAudio,
 * and menu actions go through the session's activity.
 */
package top.selvizo.ui._06_tablero;

import android.graphics.Color;
import android.text.SpannableString;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.network.ImagenWeb;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.data.source.recurso.ImagenRecurso;
import top.selvizo.ui.ObjConstante;
import top.selvizo.ui.objeto.ObjSesion;

public class PJuegoImagen implements View.OnClickListener {
    private final View view;
    private final ETablero estado;
    private final ImagenWeb imaWeb;
    @Deprecated private final ObjSesion oSesion = ObjSesion.getInstance();
    /**
     * Created in addComponentes over flFondo; it draws the puzzle and memory boards for types 12
     * and 14.
     */
    private PRompecabezas pRompecabezas;
    //---------------------------------------------
    private ObjContenido oObjetivo;
    private TextView lblDescripcion, lblNombre;
    private FrameLayout flFondo;
    private ImageView imaAudio, imaObstaculo, imaFondo, imaMarco, imaPersonaje;
    // ANIMACION GIRAR
    private RotateAnimation animation;
    /**
     * Game type copied from the active game by mCargarJuego and read by every later method; it is
     * 0 before the first load, so speech before a load takes the default branch.
     */
    private int iTipo;
    //---------------------------------------------
    public PJuegoImagen(View view, ETablero estado) {
        this.view = view;
        this.estado = estado;
        imaWeb = ImagenWeb.getInstance();
        addComponentes();
    }
    /**
     * The order matters: mConfigurarFuente uses the labels and imaAudio, so they must be found
     * first, and PRompecabezas needs flFondo.
     */
    public void addComponentes() {
        flFondo = view.findViewById(R.id.flFondo);
        imaFondo = view.findViewById(R.id.imaFondo);
        imaMarco = view.findViewById(R.id.imaMarco);
        imaPersonaje = view.findViewById(R.id.imaPersonaje);
        imaObstaculo = view.findViewById(R.id.imaObstaculo);
        lblDescripcion = view.findViewById(R.id.lblDescripcion);
        lblNombre = view.findViewById(R.id.lblNombre);
        imaAudio = view.findViewById(R.id.imaAudio);
        mConfigurarFuente();
        pRompecabezas = new PRompecabezas(flFondo, estado);
        imaAudio.setOnClickListener(this);
    }
    /**
     * iFuente values 0 to 3 pick audio icons of 16, 24, 32 or 40; any other value keeps the icon
     * from the layout.
     */
    private void mConfigurarFuente() {
        // The description uses the getiLetraT size and the name label uses the getiLetraD size.
        lblDescripcion.setTextSize(estado.oUsuarioActivo.getiLetraT());
        lblNombre.setTextSize(estado.oUsuarioActivo.getiLetraD());
        switch (estado.oUsuarioActivo.oCuenta.iFuente) {
            case 0: imaAudio.setImageResource(R.drawable.i_juego_audio_16); break;
            case 1: imaAudio.setImageResource(R.drawable.i_juego_audio_24); break;
            case 2: imaAudio.setImageResource(R.drawable.i_juego_audio_32); break;
            case 3: imaAudio.setImageResource(R.drawable.i_juego_audio_40); break;
        }
    }
    //---------------------------------------------
    public void mCargarJuego() {
        try {
            // iTipo is read first because every branch below and mConfiguraTipo depend on it.
            iTipo = estado.oJuegoActivo.oJuego.iTipo;
            // Looks up the goal content by the game's iObjetivo id; oObjetivo is later read for
            // its name and image.
            oObjetivo = MContenido.getInstance(view.getContext()).mConsultarPorId(estado.oJuegoActivo.oJuego.iObjetivo);
            imaFondo.setBackgroundResource(R.drawable.decoracion_000);
            imaMarco.setBackgroundResource(R.drawable.marco_000);
            /*CARGAR IMAGEN WEB EN EL CONTROL DE IMAGEN*/
            if (iTipo == 9) {
                imaPersonaje.setImageResource(R.drawable.i_tipo_juego_09);
            } else {
                imaWeb.mConURL(oObjetivo.sImagen, imaPersonaje);
            }
            // Picks the obstacle drawable from the game's obstacle count and level and passes it
            // to mConErrorURL together with the mImagenObstaculo() value.
            int mIdResImagenObstaculo = ImagenRecurso.getInstance().mIdResImagenObstaculo(estado.oJuegoActivo.oJuego.iObstaculos, estado.oJuegoActivo.oJuego.iNivel);
            imaWeb.mConErrorURL(mImagenObstaculo(), mIdResImagenObstaculo, imaObstaculo);
            String sDescripcion = estado.oJuegoActivo.oJuego.sDescripcion;
            // The name label depends on the type: type 5 puts the goal name on its own line above
            // the game description, type 7 shows only the goal name, and the other types show the
            // description.
            if (iTipo == 5) {
                sDescripcion = oObjetivo.sNombre + "\n" + estado.oJuegoActivo.oJuego.sDescripcion;
            } else if (iTipo == 7) {
                sDescripcion = oObjetivo.sNombre;
            }
            lblNombre.setText(sDescripcion);
            String sAfirmacion = estado.oJuegoActivo.oJuego.sAfirmacion;
            // In type 7, each occurrence of sPalabra in the statement becomes a blank; for
            // example, "el gato duerme" with sPalabra "gato" becomes "el  _____  duerme".
            if (iTipo == 7) {
                sAfirmacion = estado.oJuegoActivo.oJuego.sAfirmacion.replace(estado.oJuegoActivo.oJuego.sPalabra, " _____ ");
            }
            lblDescripcion.setText(sAfirmacion);
            // The picture starts grayed; victory in mMostrarImagen, and types 2, 12 and 14 in
            // mConfiguraTipo, clear the filter.
            imaPersonaje.setColorFilter(Color.LTGRAY);
            mConfiguraTipo();
            if (estado.oUsuarioActivo.oCuenta.iAudio == ObjConstante.AUDIO_SIEMPRE) {
                mReproducirTexto();
            }
        } catch (Exception e) {
            oSesion.getoActivity().mMensaje(e.getMessage());
        }
    }
    public String mImagenObstaculo() { return ""; }
    @Override
    public void onClick(View view) {
        // Only imaAudio registers this listener.
        if (view == imaAudio) {
            mReproducirTexto();
        }
    }
    //---------------------------------------------
    private void mReproducirTexto() {
        if (iTipo == 3 || iTipo == 6 || iTipo == 5) {
            mReproducirTexto(lblNombre.getText().toString()  + "..." + "\n" + lblDescripcion.getText().toString());
        } else if (iTipo == 7) {
            String     sNombre = lblNombre.getText().toString() + "..." + "\n";
            String sDescripcion = lblDescripcion.getText().toString().replace(" _____ ", " ¿Que va aqui? ");
            mReproducirTexto(sNombre + sDescripcion);
        } else if (iTipo == 9) {
            mReproducirTexto(lblNombre.getText().toString() + "..." + "\n" + oObjetivo.sNombre);
        } else {
            mReproducirTexto(lblNombre.getText().toString());
        }
    }
    private void mReproducirTexto(String texto) {
        estado.oAudio.mReproducirTexto(texto);
    }
    //---------------------------------------------
    public void mMostrarImagen() {
        if (estado.oJuegoActivo.bVictoria) {
            imaPersonaje.clearColorFilter();
            imaPersonaje.setVisibility(View.VISIBLE);
            imaObstaculo.setVisibility(View.GONE);
            lblNombre.setText(oObjetivo.sNombre);
            lblNombre.setAllCaps(true);
            pRompecabezas.mOcultar();
        } else {
            lblNombre.setVisibility(View.GONE);
            imaAudio.setVisibility(View.GONE);
        }
        if (iTipo == 7) {
            // Puts back the full statement, so the blanked word shows again.
            SpannableString spannable = new SpannableString(estado.oJuegoActivo.oJuego.sAfirmacion);
            lblDescripcion.setText(spannable);
        }  else if (iTipo == 5) {
            // In type 5, the statement stays visible only when sResultado is exactly "Cierto".
            if (!estado.oJuegoActivo.oJuego.sResultado.equals("Cierto")) {
                lblDescripcion.setVisibility(View.GONE);}
        }
        if (animation != null) { animation.cancel(); }
    }
    /**
     * Rotates only when the game has obstacles: from 0 to 360 degrees around the picture's center,
     * for one second each pass, repeating forever and reversing each time, so it swings back and
     * forth.
     */
    private void rotarImagen() {
        if (estado.oJuegoActivo.oJuego.iObstaculos > 0) {
            animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(1000);
            animation.setRepeatCount(Animation.INFINITE); //Repetir animación indefinidamente
            animation.setRepeatMode(Animation.REVERSE); //Animación en reversa
            imaPersonaje.startAnimation(animation);
        }
    }
    /**
     * Sets which widgets each game type shows; types not listed keep whatever mCargarJuego left.
     */
    public void mConfiguraTipo() {
        switch (iTipo) {
            case 1:
                lblDescripcion.setVisibility(View.GONE);
                imaObstaculo.setVisibility(View.GONE);
                rotarImagen(); break;
            case 2:
                lblDescripcion.setVisibility(View.GONE);
                imaObstaculo.setVisibility(View.GONE);
                imaPersonaje.clearColorFilter();
                rotarImagen(); break;
            case 3:
            case 5:
            case 6:
                imaPersonaje.setVisibility(View.GONE);
                imaObstaculo.setVisibility(View.GONE);
                lblDescripcion.setVisibility(View.VISIBLE); break;
            case 4: // arrastre
                // The tag is the goal name followed by "1"; for example, "Perro" gives "Perro1".
                String tag = oObjetivo.sNombre;
                lblDescripcion.setVisibility(View.GONE);
                imaObstaculo.setVisibility(View.GONE);
                imaPersonaje.setTag(tag + "1");
                imaPersonaje.setOnDragListener(new View.OnDragListener() {
                    @Override
                    public boolean onDrag(View view, DragEvent event) {
                        try {
                            int action = event.getAction();
                            // A drop always plays the drag sound. If sRespuesta has text, an exact
                            // match with the goal name uncovers the picture and a mismatch grays
                            // it. One turn is used and the activity is asked to evaluate the move.
                            if (action == DragEvent.ACTION_DROP) {
                                estado.oAudio.mReproduceArrastre();
                                if (!estado.oJuegoActivo.oJuego.sRespuesta.isEmpty()) {
                                    if (estado.oJuegoActivo.oJuego.sRespuesta.equals(oObjetivo.sNombre)) {
                                        imaPersonaje.clearColorFilter();
                                    } else {
                                        imaPersonaje.setColorFilter(Color.LTGRAY);
                                    }
                                    estado.oJuegoActivo.oJuego.iTurnos = estado.oJuegoActivo.oJuego.iTurnos - 1;
                                    oSesion.setiOpcionMenu(ObjConstante.OPCION_EVALUAR_MOVIMIENTO);
                                    oSesion.getoActivity().mOpcionMenu();
                                }
                            } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                                // Yellow marks a drag hovering over the picture; leaving puts the
                                // gray back.
                                imaPersonaje.setColorFilter(Color.YELLOW);
                            } else if (action == DragEvent.ACTION_DRAG_EXITED) {
                                imaPersonaje.setColorFilter(Color.LTGRAY);
                            }
                        } catch (Exception e) {
                            // Errors inside the drop handling are logged through MLog instead of
                            // being thrown to the framework.
                            mLogExcepcion(getClass().getSimpleName(), e.getMessage());
                        }
                        // Returning true for every event, including the drag start, keeps this
                        // view receiving the rest of the drag.
                        return true;
                    }
                }); break;
            case 7: // relleno de espacios
                imaPersonaje.setVisibility(View.GONE);
                imaObstaculo.setVisibility(View.GONE);
                lblDescripcion.setVisibility(View.VISIBLE); break;
            case 8:
                // Type 8 keeps the obstacle image visible and also rotates the picture when there
                // are obstacles.
                imaObstaculo.setVisibility(View.VISIBLE);
                lblDescripcion.setVisibility(View.GONE);
                rotarImagen(); break;
            case 9:
                lblDescripcion.setVisibility(View.GONE);
                imaObstaculo.setVisibility(View.GONE);break;
            case 12:
                imaPersonaje.clearColorFilter();
                imaPersonaje.setVisibility(View.GONE);
                lblDescripcion.setVisibility(View.GONE);
                imaObstaculo.setVisibility(View.GONE);
                // Types 12 and 14 hide all widgets and let PRompecabezas build its board over
                // imaFondo.
                pRompecabezas.mMostrarRompecabezas(imaFondo); break;
            case 14:
                imaPersonaje.clearColorFilter();
                imaPersonaje.setVisibility(View.GONE);
                lblDescripcion.setVisibility(View.GONE);
                imaObstaculo.setVisibility(View.GONE);
                pRompecabezas.mMostrarMemoria(imaFondo); break;
        }
    }
    private void mLogExcepcion(String tag, String mensaje) {
        MLog.getInstance(view.getContext()).mLogExcepcion(tag, mensaje);}
    //---------------------------------------------
    public void mActualizar() {
        // Reads the type from the game itself, not the cached iTipo, and acts only for
        // JUEGO_MEMORIA.
        if (estado.oJuegoActivo.oJuego.iTipo == ObjConstante.JUEGO_MEMORIA) {
            pRompecabezas.mActualizaMemoria();
        }
    }
    //---------------------------------------------
    public void mReproducirPregunta() {
        // Repeats the spoken prompt under the same always-speak setting used when loading.
        if (estado.oUsuarioActivo.oCuenta.iAudio == ObjConstante.AUDIO_SIEMPRE) {
            mReproducirTexto();
        }
    }
}

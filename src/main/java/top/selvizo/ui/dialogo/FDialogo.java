package top.selvizo.ui.dialogo;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import top.selvizo.ui.interfaces.IDialogListener;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

/**
 * Base de los diálogos: construye el AlertDialog, infla su vista y avisa a la actividad anfitriona
 */
public class FDialogo extends DialogFragment {

    /**
     * Se crea de nuevo en cada onAttach, así un diálogo que se vuelve a mostrar parte de cero.
     */
    protected AlertDialog.Builder builder;
    /**
     * La vista inflada por addComponentes.
     */
    protected View v;
    /**
     * La actividad anfitriona, que recibe los botones (App implementa IDialogListener e IDialogListenerLista).
     */
    protected IDialogListener mListenerBoton;
    protected UsuarioActivo oUsuarioActivo;
    protected final ObjSesion oSesion = ObjSesion.getInstance();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            mListenerBoton = (IDialogListener) context;
        } catch (ClassCastException oError) {
            throw new ClassCastException(context + " debe implementar IDialogListener");
        }
        builder = new AlertDialog.Builder(context);
    }

    /**
     * Infla el layout del diálogo en v y toma el usuario activo. UsuarioActivo se crea una sola vez
     * con el perfil guardado, por eso no se toma antes de elegir un perfil (los diálogos de Perfiles
     * inflan su vista sin pasar por aquí).
     * @param iResLayout El layout
     */
    protected void addComponentes(int iResLayout) {
        v = requireActivity().getLayoutInflater().inflate(iResLayout, null);
        oUsuarioActivo = UsuarioActivo.getInstance(requireContext());
    }
}

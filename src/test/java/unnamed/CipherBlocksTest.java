package unnamed;

import static org.junit.Assert.assertArrayEquals;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;

import org.junit.Test;

/**
 * The four bitsliced blocks, run in turn over one state. The networks have no other specification,
 * so the expected words were read once from a run of the code as it is.
 */
public class CipherBlocksTest {

    @Test
    public void eachBlockGivesItsKnownWords() throws Exception {
        CipherState state = new CipherState();
        Field[] fields = CipherState.class.getDeclaredFields();
        Arrays.sort(fields, Comparator.comparing(Field::getName));
        Random random = new Random(7);
        for (Field field : fields) {
            field.setLong(state, random.nextLong());
        }
        BlockTransform[] blocks = {new BitslicedCipher(state), new BitslicePermutation(state),
                new BitsliceTransform(state), new Permutation(state)};
        String[][] words = {{"aw", "F", "bI"}, {"slice130", "slice64", "slice45"},
                {"w157", "w148", "w113"}, {"ap", "N", "bT"}};
        // The three named words, then a fingerprint of the whole state.
        long[][] expected = {
                {4784596792003665490L, -544629172566593052L, 28544767660341452L, -1821199158938723842L},
                {-70368748372033L, -2471607640867915892L, 708230688933597493L, -1577225128301780347L},
                {2305856237862596992L, -1261124736253955957L, 2475865307413419084L, -5288309276269780347L},
                {1154263255015903345L, -6169860782338107035L, 3816485440543506657L, 7542027048858554400L}};
        for (int block = 0; block < blocks.length; block++) {
            blocks[block].transform(null, null);
            long[] seen = new long[words[block].length + 1];
            for (int i = 0; i < words[block].length; i++) {
                seen[i] = CipherState.class.getDeclaredField(words[block][i]).getLong(state);
            }
            for (Field field : fields) {
                seen[words[block].length] ^= field.getLong(state) * (field.getName().hashCode() | 1);
            }
            assertArrayEquals(blocks[block].getClass().getSimpleName(), expected[block], seen);
        }
    }
}
